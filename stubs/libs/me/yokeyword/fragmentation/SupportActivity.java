// Stand-in for Fragmentation's SupportActivity (not served by any registry): a plain AppCompatActivity.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing to AppCompatActivity, unlike Fragmentation's SupportActivity, which runs a
 * fragment-stack delegate.
 */
public class SupportActivity extends AppCompatActivity {
}
