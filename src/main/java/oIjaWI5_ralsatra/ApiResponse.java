/*
 * Container for answer types; Result holds an untyped body reference, fixed at construction, which
 * callers cast to the type they expect.
 */
package oIjaWI5_ralsatra;

/** The server's answers on the tracking connection. */
public class ApiResponse {
    /** The answer to one named request. */
    public static class Result {
        private final Object body;

        public Result(Object body) {
            this.body = body;
        }

        public Object getBody() {
            return body;
        }
    }
}
