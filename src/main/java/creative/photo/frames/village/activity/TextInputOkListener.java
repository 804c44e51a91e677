/*
 * OK handler of the text-input dialog on AddtextActivity: non-empty text becomes both the preview
 * text and defaultText, while empty text reopens the dialog with an error on editText.
 */
package creative.photo.frames.village.activity;

import android.content.DialogInterface;

class TextInputOkListener implements DialogInterface.OnClickListener {
    final AddtextActivity activity;

    TextInputOkListener(final AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = activity.editText.getText().toString();
        // Only the exact empty string is rejected; text made of spaces passes.
        if (text.equals("")) {
            activity.showAddTextDialog();
            activity.editText.setError("* Text Required");
        } else {
            activity.previewText.setText(text);
            activity.defaultText = text;
        }
    }
}
