// Stand-in for a library's options object a session is opened with.
package config;

public class SdkOptions {
}
