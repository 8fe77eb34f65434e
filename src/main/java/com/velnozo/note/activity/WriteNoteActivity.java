/*
 * Edits the text of a single note and returns it to the caller in the "write_note_data" extra.
 * When the launching intent carries "current_content", the text is preloaded and the result code
 * is 25; otherwise it is 22. The result is set only when the user leaves by back or the toolbar
 * home button, and the text is always returned, even when empty.
 */
package com.velnozo.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.velnozo.note.R;

public class WriteNoteActivity
        extends AppCompatActivity {
    /**
     * Stays -1, Activity.RESULT_OK, when no intent is available in onCreate.
     */
    private int resultCode = -1;

    public EditText contentEditText;

    /**
     * The result must be set before finish for the caller to receive it.
     */
    private void returnResult() {
        String content = contentEditText.getText().toString();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("write_note_data", content);
        setResult(this.resultCode, resultIntent);
    }

    final void onEditFocusChanged(boolean hasFocus) {
    }

    public void onBackPressed() {
        returnResult();
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_write_note);

        this.contentEditText = ((EditText) findViewById(R.id.write_note_et));
        this.contentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View paramAnonymousView, boolean focusState) {
                onEditFocusChanged(focusState);
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("创建笔记");
        }
        Intent intent = getIntent();
        if (intent != null) {
            String content = intent.getStringExtra("current_content");
            boolean isEmpty = TextUtils.isEmpty(content);
            // An empty or missing "current_content" counts as a new note.
            this.resultCode = (isEmpty ? 22 : 25);
            if (!isEmpty) {
                this.contentEditText.setText(content);
                // Puts the cursor after the existing text.
                this.contentEditText.setSelection(content.length());
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button goes through the same path as back, so it also returns
                // the text.
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
