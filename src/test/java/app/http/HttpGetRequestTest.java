/*
 * Tests HttpGetRequest against a local ContentServer started on port 0 from a stub data folder;
 * its address is read back through baseUrl. Requests run on a single worker thread, because
 * execute throws IllegalStateException on the test thread, which Robolectric treats as the main
 * thread. The test covers a request with a query parameter and a header, one without parameters,
 * and a missing file that comes back as a 404 response.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import contentserver.ContentServer;
import java.io.File;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {

    private ContentServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, new File("stubs/contentserver/data"));
    }

    @After
    public void stopServer() {
        // Stopping the worker and the server after each test leaves no thread or server behind for
        // the next.
        worker.shutdownNow();
        server.stop();
    }

    @Test
    public void fetchesFromTheLocalServerOffTheMainThreadOnly() throws Exception {
        // The parameter value contains a space, and the request still gets 200 with the file's
        // text.
        HttpGetRequest request = new HttpRequestFactory()
                .create(server.baseUrl() + "files/utils/hello.txt", Collections.singletonMap("q", "a b"))
                .addHeader("Accept", "text/plain");

        HttpResponse response = worker.submit(request::execute).get();
        assertEquals(200, response.getStatusCode());
        assertEquals("hello from the local server\n", response.getBody());

        // no parameters: the plain URL
        HttpResponse plain = worker.submit(new HttpRequestFactory()
                .create(server.baseUrl() + "files/utils/hello.txt", Collections.emptyMap())::execute).get();
        assertEquals(200, plain.getStatusCode());

        // an error status comes back as a response, not as an exception
        HttpResponse missing = worker.submit(new HttpRequestFactory()
                .create(server.baseUrl() + "files/utils/missing.txt", Collections.emptyMap())::execute).get();
        assertEquals(404, missing.getStatusCode());

        // the test thread is the main thread here
        assertThrows(IllegalStateException.class, request::execute);
    }
}
