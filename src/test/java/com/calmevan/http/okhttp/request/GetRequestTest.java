/*
 * Checks that GetRequest turns a url, params, a tag and headers into a GET request, and that a
 * null url is refused with the expected message.
 */
package com.calmevan.http.okhttp.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Collections;

import okhttp3.Request;

public class GetRequestTest {

    @Test
    public void buildsAGetWithUrlParamsTagAndHeaders() {
        Request request = new GetRequest("http://localhost/city", "tag",
                Collections.singletonMap("lang", "zh-CN"), Collections.singletonMap("X-Id", "7"), 1).generateRequest();
        assertEquals("GET", request.method());
        // The single param becomes the query string; the id 1 appears nowhere in the request.
        assertEquals("http://localhost/city?lang=zh-CN", request.url().toString());
        assertEquals("tag", request.tag());
        assertEquals("7", request.header("X-Id"));
        // A GET carries no body.
        assertNull(request.body());
    }

    @Test
    public void refusesAMissingUrl() {
        try {
            new GetRequest(null, null, null, null, 0);
            fail();
        } catch (IllegalArgumentException expected) {
            // The constructor raises the error itself, before generateRequest is ever called.
            assertEquals("url can not be null.", expected.getMessage());
        }
    }
}
