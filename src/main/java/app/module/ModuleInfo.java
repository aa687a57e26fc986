/*
 * Annotation for types that lists module names; it is kept in class files but is not readable by
 * reflection at runtime.
 */
package app.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ModuleInfo {
    String[] modules() default {};
}
