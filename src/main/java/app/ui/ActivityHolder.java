/*
 * Receives the rating dialog's feedback-form submission and answers it with a short toast on the
 * held activity; the feedback text isn't read.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;

public final class ActivityHolder implements RatingDialog.Builder.RatingDialogFormListener {

  public final Activity activity;

  public ActivityHolder(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onFormSubmitted(String feedback) {
    Toast.makeText(activity, "Thank you for your feedback.", Toast.LENGTH_SHORT).show();
  }
}
