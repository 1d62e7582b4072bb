package com.obrivex.yinli.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts the bodies that carry no data. A Void result becomes a Void value, since RxJava 2
 * delivers no null items and the callers' onData must still hear of the success; an empty body of
 * any other type becomes null. Other bodies go to the next converter.
 */
public class EmptyBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == Void.class) {
            return body -> {
                body.close();
                return VoidHolder.VALUE;
            };
        }
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> body.contentLength() == 0 ? null : delegate.convert(body);
    }

    private static final class VoidHolder {
        static final Void VALUE = newVoid();

        private static Void newVoid() {
            try {
                Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                field.setAccessible(true);
                Object unsafe = field.get(null);
                return (Void) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Void.class);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
