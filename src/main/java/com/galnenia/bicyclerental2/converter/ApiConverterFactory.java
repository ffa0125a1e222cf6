/*
 * Converts Retrofit request and response bodies to and from JSON with one shared Gson. Outgoing
 * values are serialized as they are when no session is stored. When a session is stored, the
 * value's JSON is signed with CommonUtils.getSign, and the value and the signature are wrapped in
 * a BaseRequest that is serialized instead. Incoming bodies are read whole, parsed with the
 * adapter for the declared type and checked as a BaseResponse: a codeId equal to
 * Config.TOKEN_EXPIRED or any JSON parse failure is raised as an ApiException. The body is closed
 * in every case.
 */
package com.galnenia.bicyclerental2.converter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;
import com.garterex.right_core.exception.ApiException;
import com.garterex.right_core.http.ErrorType;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.data.BaseRequest;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiConverterFactory extends Converter.Factory {
    /**
     * Every request body built by this factory carries this JSON content type.
     */
    public static final MediaType MEDIA_TYPE_JSON
            = MediaType.parse("application/json;charset=utf-8");
    /**
     * This Gson is shared by every converter this factory hands out, so its date format applies to
     * all requests and responses.
     */
    private final Gson gson;

    /**
     * Create an instance using a {@link Gson} instance with a fixed date format for conversion.
     * Encoding to JSON and decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static ApiConverterFactory create() {
        // Date fields are written and read with the pattern set in createMyGson rather than Gson's
        // default locale-based format.
        return create(createMyGson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static ApiConverterFactory create(Gson gson) {
        return new ApiConverterFactory(gson);
    }

    private ApiConverterFactory(Gson gson) {
        if (gson == null) {
            // The null check is made here so a missing Gson fails when the factory is built, not
            // on the first network call.
            throw new NullPointerException("gson can not be null");
        }
        this.gson = gson;
    }

    private static Gson createMyGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The type and annotations are ignored, so every body parameter of every service gets the
        // same converter, whatever its declared type.
        return new MyRequestConverter<>(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per declared return type and reused for every call of that
        // method.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyResponseConverter<>(adapter);
    }


    private class MyResponseConverter<T> implements Converter<ResponseBody, T> {
        private TypeAdapter<T> mAdapter;

        public MyResponseConverter(TypeAdapter<T> adapter) {
            mAdapter = adapter;
        }

        @Override
        public T convert(ResponseBody responseBody) throws IOException {
            try {
                // string() reads the whole body into memory before parsing, so the body can be
                // closed in finally regardless of outcome.
                T responseData = mAdapter.fromJson(responseBody.string());
                // The declared response type is expected to be BaseResponse or a subtype, since
                // the parsed object is cast before its code is checked.
                BaseResponse response = (BaseResponse) responseData;
                // Code -99 is reported to the caller as an API error
                if (response.getCodeId() == Config.TOKEN_EXPIRED) {
                    throw new ApiException(Config.TOKEN_EXPIRED, response.getCodeDes());
                } else {
                    return responseData;
                }
            } catch (JsonParseException e1) {
                // Gson's syntax errors extend JsonParseException, so malformed JSON from the
                // server is also reported as JSON_PARSE_FAILED here.
                throw new ApiException(ErrorType.JSON_PARSE_FAILED);
            } catch (MalformedJsonException e2) {
                throw new ApiException(ErrorType.JSON_PARSE_FAILED);
            } finally {
                // This runs on success, on the token-expired exception and on parse failures
                // alike.
                responseBody.close();
            }
        }
    }

    private class MyRequestConverter<F> implements Converter<F, RequestBody> {
        private Gson gson;

        public MyRequestConverter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public RequestBody convert(F value) {
            String paramsJson = "";
            String reqJson = "";

            // 判断用户是否登录
            if (TextUtils.isEmpty(SPUtils.getSession())) {
                reqJson = gson.toJson(value);
                return RequestBody.create(MEDIA_TYPE_JSON, reqJson);
            } else {
                // The signature covers only the value's own JSON. For example, a value serializing
                // to {"a":1} is signed as that text and then sent as
                // {"requestParam":{"a":1},"sign":...}.
                paramsJson = gson.toJson(value);
                Log.i("paramsJson", paramsJson);
                String requestSign = null;
                try {
                    requestSign = CommonUtils.getSign(paramsJson);
                    BaseRequest request = new BaseRequest<>();
                    request.setRequestParam(value);
                    request.setSign(requestSign);
                    reqJson = gson.toJson(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("reqJson", reqJson);
                return RequestBody.create(MEDIA_TYPE_JSON, reqJson);
            }
        }
    }

}
