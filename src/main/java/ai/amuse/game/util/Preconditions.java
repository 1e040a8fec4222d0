/*
 * fail never returns normally; callers pass a String.format pattern and its arguments, which
 * become the exception message.
 */
package ai.amuse.game.util;

/**
 * Throws {@link IllegalArgumentException} with a formatted message.
 */
public abstract class Preconditions {

  public static void fail(String format, Object... args) {
    throw new IllegalArgumentException(String.format(format, args));
  }
}
