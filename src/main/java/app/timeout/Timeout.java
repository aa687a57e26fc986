/*
 * Runtime-visible method annotation that TimeoutInterceptor reads for per-call connect, read and
 * write timeouts in seconds; each defaults to 10.
 */
package app.timeout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Timeout {
    int connectTimeOut() default 10;//默认10秒

    int readTimeout() default 10;

    int writeTimeout() default 10;
}
