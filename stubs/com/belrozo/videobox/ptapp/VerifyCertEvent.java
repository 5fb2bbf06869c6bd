// Stand-in for the meeting SDK's VerifyCertEvent, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.videobox.ptapp;

public class VerifyCertEvent {
}
