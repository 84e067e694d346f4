/*
 * Checked exception for the SDK with the four standard constructors. It also has static helpers
 * that classify any throwable as recoverable or not and render it as one line of text.
 */
package com.alvotia.core;

public class SdkException extends Exception {
   public SdkException() {
   }

   public SdkException(String message) {
      super(message);
   }

   public SdkException(String message, Throwable cause) {
      super(message, cause);
   }

   public SdkException(Throwable cause) {
      super(cause);
   }

   /**
    * Returns false only for an SdkException that is not a WrappedException; every other throwable,
    * and null, counts as recoverable.
    */
   public static boolean isRecoverable(Throwable throwable) {
      boolean recoverable;
      if (!(throwable instanceof WrappedException) && throwable instanceof SdkException) {
         recoverable = false;
      } else {
         recoverable = true;
      }

      return recoverable;
   }

   /**
    * Prefers the message, then recurses into the cause chain. For example, a throwable with no
    * message whose cause is an IOException with message "x" gives "SimpleName: Cause: IOException:
    * x". A null throwable gives "null".
    */
   public static String describe(Throwable throwable) {
      StringBuilder builder;
      String description;
      if (throwable != null && throwable.getMessage() != null) {
         builder = new StringBuilder();
         builder.append(throwable.getClass().getSimpleName());
         builder.append(": ");
         builder.append(throwable.getMessage());
         description = builder.toString();
      } else if (throwable != null && throwable.getCause() != null) {
         builder = new StringBuilder();
         builder.append(throwable.getClass().getSimpleName());
         builder.append(": Cause: ");
         builder.append(describe(throwable.getCause()));
         description = builder.toString();
      } else {
         builder = new StringBuilder();
         builder.append("");
         builder.append(throwable);
         description = builder.toString();
      }

      return description;
   }
}
