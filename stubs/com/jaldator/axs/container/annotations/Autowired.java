// Replacement for the framework's annotation: the in-game screen calls such methods of the state's objects with itself on resume, null on pause.
package com.jaldator.axs.container.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Autowired {
}
