/*
 * Type annotation that links an alias annotation class to the scope annotations it defines; CLASS
 * retention keeps it in class files but not readable at runtime.
 */
package app.scope;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentAlias {
    Class<?extends Annotation> alias();

    Class<? extends Annotation>[] defineComponentScopes();
}
