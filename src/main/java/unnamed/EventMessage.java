package unnamed;

/** The EventBus message EventBusHelper.postEvent sends: an event type. */
public class EventMessage {
    public final int type;

    public EventMessage(int type) {
        this.type = type;
    }
}
