/*
 * Exercises HttpHelper against a local Collector server that records each request's method, path
 * and body and answers with a canned status and body. A successful POST or GET returns the body. A
 * 500 answer returns null and logs exactly one agent report naming the URL. A server that has
 * already been closed also makes post return null.
 */
package GarmeTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import collector.Collector;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    /**
     * Counts agent log entries whose message contains the URL, so each failing URL can be checked
     * for a single report.
     */
    private static long reportsNaming(String url) {
        return ShadowLog.getLogsForTag("AnalyticsAgent").stream().filter(item -> item.msg.contains(url)).count();
    }

    @Test
    public void postAndGetReachTheServerAndFailuresAnswerNull() throws Exception {
        try (Collector collector = new Collector(0)) {
            // The canned answer applies to every request that follows until answer is called
            // again.
            collector.answer(200, "{\"code\":0}");
            assertEquals("{\"code\":0}", HttpHelper.post(collector.url() + "events", "{\"batch\":[1,2]}"));
            assertEquals("POST", collector.received().get(0).method);
            assertEquals("/events", collector.received().get(0).path);
            assertEquals("{\"batch\":[1,2]}", collector.received().get(0).body);
            assertEquals("{\"code\":0}", HttpHelper.fetchBody(collector.url() + "time"));
            assertEquals("GET", collector.received().get(1).method);

            collector.answer(500, "busy");
            // A 500 status yields null even though the server sent a body.
            assertNull(HttpHelper.post(collector.url() + "failing", "{}"));
            assertEquals(1, reportsNaming(collector.url() + "failing"));
        }
    }

    @Test
    public void postToAServerThatIsDownAnswersNull() throws Exception {
        String url;
        // The collector is closed before the post, so the URL it gave no longer has anything
        // listening.
        try (Collector collector = new Collector(0)) {
            url = collector.url();
        }
        assertNull(HttpHelper.post(url + "events", "{}"));
    }
}
