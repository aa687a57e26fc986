package event;

/**
 * Base of the events a mediation ad dispatches to its listeners (notice, data, reward, bid,
 * interaction).
 */
public class BaseEvent {
}
