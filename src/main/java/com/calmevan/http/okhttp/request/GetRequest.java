/*
 * Builds a plain GET request with no body. buildRequest ignores the body it is given and finishes
 * the builder inherited from OkHttpRequest with get().
 */
package com.calmevan.http.okhttp.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends OkHttpRequest
{

    public GetRequest(String url, Object tag,
                      Map<String, String> params, Map<String, String> headers, int id)
    {
        super(url, tag, params, headers, id);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody)
    {
        return builder.get().build();
    }

    @Override
    protected RequestBody buildRequestBody()
    {
        return null;
    }

}
