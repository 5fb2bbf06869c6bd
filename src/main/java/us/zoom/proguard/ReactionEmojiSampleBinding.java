/*
 * View binding for the reaction emoji sample: a LinearLayout root with a more button and six emoji
 * text views. bind looks these up and exposes them as public final fields, and inflate creates the
 * layout and passes it to bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ReactionEmojiSampleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView moreButton;
    public final TextView emoji1Text;
    public final TextView emoji2Text;
    public final TextView emoji3Text;
    public final TextView emoji4Text;
    public final TextView emoji5Text;
    public final TextView emoji6Text;

    /**
     * The arguments map in order to the root, the more button and the emoji1 to emoji6 text
     * fields.
     */
    private ReactionEmojiSampleBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.moreButton = imageView;
        this.emoji1Text = textView;
        this.emoji2Text = textView2;
        this.emoji3Text = textView3;
        this.emoji4Text = textView4;
        this.emoji5Text = textView5;
        this.emoji6Text = textView6;
    }

    @Override // max.BindingRoot
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ReactionEmojiSampleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and added by hand, so bind receives the new
     * root itself; z true with a null viewGroup fails on addView.
     */
    public static ReactionEmojiSampleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_reaction_emoji_sample_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Children are checked in a fixed order, btn_more then emoji1 to emoji6, and i always holds
     * the id being checked, so the exception names the first one that is missing. For example, if
     * emoji3 is absent, the message carries its resource name and emoji4 to emoji6 are never
     * looked up.
     */
    public static ReactionEmojiSampleBinding bind(View view) {
        int i = R.id.btn_more;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.emoji1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.emoji2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.emoji3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.emoji4;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.emoji5;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView5 != null) {
                                i = R.id.emoji6;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView6 != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // children are found.
                                    return new ReactionEmojiSampleBinding((LinearLayout) view, imageView, textView, textView2, textView3, textView4, textView5, textView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
