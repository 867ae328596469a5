// Stand-in for the platform service a Flutter system-channel plugin answers from: it takes the call and gives the reply.
package connectivity;

public interface ConnectionSource {
    Object call(String method, Object arguments);
}
