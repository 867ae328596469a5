// Stand-in for GMS common's Api.AbstractClientBuilder type.
package clients;

public class ApiClientBuilder {
}
