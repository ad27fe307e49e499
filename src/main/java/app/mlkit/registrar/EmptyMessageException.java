/*
 * Exception whose constructors pass the message, and optionally a cause, to rb1 and then reject an
 * empty message through ArgumentChecks.
 */
package app.mlkit.registrar;

import checks.ArgumentChecks;

import com.google.android.gms.internal.ads.rb1;

public final class EmptyMessageException extends rb1 {

  public EmptyMessageException(String message, int code) {
    super(message);
    // The check runs after super(message), so the superclass already holds the message before an
    // empty one is rejected.
    ArgumentChecks.checkNotEmpty(message, "Provided message must not be empty.");
  }

  public EmptyMessageException(int code, Exception cause, String message) {
    super(message, cause);
    ArgumentChecks.checkNotEmpty(message, "Provided message must not be empty.");
    ArgumentChecks.checkNotEmpty(message, "Detail message must not be empty");
  }
}
