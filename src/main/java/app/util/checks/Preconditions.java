package app.util.checks;

import java.util.Objects;

public abstract class Preconditions {
   /**
    * The message is formatted only on failure. Arguments that don't match the template's format
    * specifiers throw IllegalFormatException instead.
    */
   public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
      if (!expression) {
         throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
      }
   }

   /**
    * Throws NullPointerException without a message, and otherwise returns the same reference.
    */
   public static Object requireNonNullObject(Object obj) {
      Objects.requireNonNull(obj);
      return obj;
   }

   /**
    * Returns the reference so the check can be used inline in an assignment.
    */
   public static Object checkNotNull(Object reference, String errorMessage) {
      if (reference == null) {
         throw new NullPointerException(errorMessage);
      }

      return reference;
   }

   public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
      if (!expression) {
         throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
      }
   }
}
