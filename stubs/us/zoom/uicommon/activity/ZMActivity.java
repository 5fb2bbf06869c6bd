// Stand-in for the meeting SDK's ZMActivity, which the host provides: the base activity of its screens.
package us.zoom.uicommon.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ZMActivity extends AppCompatActivity {
}
