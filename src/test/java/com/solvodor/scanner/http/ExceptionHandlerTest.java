/*
 * Checks that ExceptionHandler.handleException maps each kind of throwable to the code field of
 * its result. Gson and org.json parse failures both give PARSE_ERROR, a refused connection gives
 * NETWORD_ERROR, a failed TLS handshake gives SSL_ERROR, and any other type gives UNKNOWN.
 */
package com.solvodor.scanner.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;
import java.net.ConnectException;
import javax.net.ssl.SSLHandshakeException;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not compiled yet
public class ExceptionHandlerTest {

    @Test
    public void eachFailureKindGetsItsOwnCode() {
        assertEquals(ExceptionHandler.ERROR.PARSE_ERROR, ExceptionHandler.handleException(new JsonParseException("x")).code);
        assertEquals(ExceptionHandler.ERROR.PARSE_ERROR, ExceptionHandler.handleException(new JSONException("x")).code);
        assertEquals(ExceptionHandler.ERROR.NETWORD_ERROR, ExceptionHandler.handleException(new ConnectException()).code);
        assertEquals(ExceptionHandler.ERROR.SSL_ERROR, ExceptionHandler.handleException(new SSLHandshakeException("x")).code);
        // IllegalStateException matches none of the specific cases above, so it checks the
        // fall-through code.
        assertEquals(ExceptionHandler.ERROR.UNKNOWN, ExceptionHandler.handleException(new IllegalStateException()).code);
    }
}
