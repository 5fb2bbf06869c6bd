// Stand-in for the meeting SDK's VerifyCertEvent, which the host provides.
package com.belrozo.videobox.ptapp;

public class VerifyCertEvent {
}
