package brareRel;

/** The body of a named tracking request, sent as JSON; each request's fields extend it. */
public class EventPayload {
}
