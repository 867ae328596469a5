// Stand-in for a Flutter plugin binding's registries (texture and platform-view registries).
package app.plugin;

public interface ChannelEndpoint {
}
