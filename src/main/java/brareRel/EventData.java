/*
 * Plain holder with two public, mutable fields and no checks.
 */
package brareRel;

/** What the tracking connection hands on: a request's name and the server's answer, or a pushed message. */
public class EventData {
    public String name;
    public String body;
}
