/*
 * Round-trips a FontStyle message through protobuf bytes. The message has two repeated items, one
 * of them carrying a nested image size. The test checks that the parsed copy equals the original,
 * keeps both items and the nested value. It also checks that a malformed byte array is rejected
 * with InvalidProtocolBufferException.
 */
package com.belrozo.videobox.ptapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import us.google.protobuf.InvalidProtocolBufferException;

public class ChatProtosTest {

    @Test
    public void nestedAndRepeatedFieldsRoundTripAndMalformedBytesFail() throws Exception {
        ChatProtos.FontStyle style = ChatProtos.FontStyle.newBuilder()
                .addItem(ChatProtos.FontStyleItem.newBuilder().setType(1L).setStartpos(0).setEndpos(5)
                        .setFileId("f1").setImageSize(ChatProtos.zImageSize.newBuilder().setCx(640).setCy(480)))
                .addItem(ChatProtos.FontStyleItem.newBuilder().setType(2L).setStartpos(6).setEndpos(9))
                .build();

        ChatProtos.FontStyle back = ChatProtos.FontStyle.parseFrom(style.toByteArray());

        // Message equality compares every field, so it also covers the second item, which sets no
        // file id or image size.
        assertEquals(style, back);
        assertEquals(2, back.getItemCount());
        assertEquals(480, back.getItem(0).getImageSize().getCy());
        assertThrows(InvalidProtocolBufferException.class,
                () -> ChatProtos.FontStyle.parseFrom(new byte[] {(byte) 0x0a, (byte) 0xff}));
    }
}
