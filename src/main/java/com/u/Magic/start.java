/*
 * Hands control straight to the book activity with 1 in its "chap" extra, then finishes so Back
 * skips this screen.
 */
package com.u.Magic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The launcher's screen: opens the book at its first chapter and steps aside. */
public class start extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, book.class).putExtra("chap", 1));
		finish();
	}
}
