// Stand-in for a library lambda that unregisters a receiver (AudioBecomingNoisyManager's, in use): the context and the receiver registered on it.
package app.media;

public final class ReceiverRegistration {
    public final Object context;
    public final Object receiver;

    public ReceiverRegistration(Object context, Object receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
