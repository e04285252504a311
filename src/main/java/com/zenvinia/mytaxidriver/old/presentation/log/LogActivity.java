/*
 * Shows one log file in a single-page ViewPager hosting a LogFragment, with share and delete
 * actions in the action bar; the file's path arrives as the "path" Intent extra. The fragment
 * field tracks the live LogFragment so the menu handlers can reach its file. Sharing wraps the
 * file in a FileProvider URI and offers it through a chooser. Deleting asks for confirmation
 * twice, then removes the file and closes the screen.
 */
package com.zenvinia.mytaxidriver.old.presentation.log;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.activity.BaseActivity;
import com.zenvinia.mytaxidriver.old.dialog.Alert;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class LogActivity extends BaseActivity {
    private LogFragment fragment;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.information);
        }
        // If the extra is absent this is null, and LogFragment then falls back to an empty path.
        final String path = getIntent().getStringExtra("path");

        ViewPager pager = findViewById(R.id.pager);

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Runs only when the FragmentManager holds no fragment for this position; passing the
            // path as an argument lets a recreated fragment keep it.
            public Fragment getItem(final int pos) {
                fragment = new LogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                fragment.setArguments(bundle);
                return fragment;
            }

            public int getCount() {
                return 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the FragmentManager restores the existing fragment without
                // calling getItem, so the field is reassigned here to track the fragment actually
                // shown.
                fragment = (LogFragment) super.instantiateItem(container, position);
                return fragment;
            }
        });
        int count = pager.getAdapter().getCount();
        // With one page, count - 1 is 0, the only page.
        pager.setCurrentItem(count - 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is delete, shown as text, and id 0 is send, shown with the share icon;
        // onOptionsItemSelected switches on these ids.
        menu.add(0, 1, 0, getString(R.string.delete))
                .setTitle(getString(R.string.delete))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 0, 0, getString(R.string.send))
                .setIcon(android.R.drawable.ic_menu_share)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case 0: {
                // file is only set in the fragment's onCreateView, so until then sharing does
                // nothing.
                if (fragment.file != null) {
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // The authority must match a FileProvider declared for the app, and the file
                    // must lie in a path that provider exposes; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri fileURI = FileProvider.getUriForFile(this, "com.zenvinia.mytaxidriver.provider", fragment.file);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, fileURI);
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.sendLog)));
                }
            }
            break;
            // Deleting takes two confirmations: first the Alert passed to showAlert, then the
            // yes/no dialog built in deleteFile.
            case 1: {
                // to delete file
                showAlert(new Alert(getString(R.string.deleteRequest), true,
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            deleteFile();
                        }

                        private void deleteFile() {

                            if (fragment.file != null) {

                                DialogInterface.OnClickListener listener = (dialog, which) -> {
                                    // Both buttons share this listener, so only the positive one
                                    // deletes. If the delete fails, nothing is shown and the
                                    // screen stays open.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        if (fragment.file != null) {
                                            String fileName = fragment.file.getName();
                                            if (fragment.file.delete()) {
                                                Toast.makeText(LogActivity.this, fileName + getString(R.string.fileDeleted), Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                        }
                                    }
                                };

                                new AlertDialog.Builder(new ContextThemeWrapper(LogActivity.this, R.style.CustomAlertTheme))
                                    .setMessage(getString(R.string.RUSure))
                                    .setPositiveButton(R.string.yes, listener)
                                    .setNegativeButton(R.string.no, listener)
                                    .show();
                            } else {
                                Toast.makeText(LogActivity.this, getString(R.string.fileNotExist), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
            }
            break;
            default: {
            }
        }

        // Returns true for every id, including unknown ones, after the superclass has seen the
        // selection.
        return true;
    }

    /**
     * Reads the whole file line by line and ends every line, the last included, with the platform
     * line separator. Try-with-resources closes the Scanner, and a file that cannot be opened
     * throws FileNotFoundException.
     */
    private String readFile(File f) throws FileNotFoundException {
        StringBuilder sb = new StringBuilder((int) f.length());
        try (Scanner scnr = new Scanner(f)) {
            String lineSeparator = System.getProperty("line.separator");
            while (scnr.hasNextLine()) {
                sb.append(scnr.nextLine()).append(lineSeparator);
            }
            return sb.toString();
        }
    }
}
