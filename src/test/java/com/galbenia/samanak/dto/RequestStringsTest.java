/*
 * Asserts the semicolon-joined request lines that the request DTOs' toString builds: the command
 * byte first, then the fields in a fixed order that depends on the command.
 */
package com.galbenia.samanak.dto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The request lines the DTOs build: the wire format in the README (the bank server replacement's table). */
public class RequestStringsTest {

    @Test
    public void requestDtosBuildTheWireLines() {
        BalanceRequestDTO balance = new BalanceRequestDTO();
        balance.setCommand((byte) 2);
        balance.setAccount("1-2-3-4");
        assertEquals("2;1-2-3-4", balance.toString());
        // The same DTO with command 4 and PIN, CVV2 and expiry set yields five fields, in that
        // order.
        balance.setCommand((byte) 4);
        balance.setPin("1234");
        balance.setCvv2("567");
        balance.setExpDate("0412");
        assertEquals("4;1-2-3-4;1234;567;0412", balance.toString());

        AcceptRequestDTO accept = new AcceptRequestDTO();
        accept.setCommand((byte) 52);
        accept.setAccount("1-2-3-4");
        accept.setToAccount("5-6-7-8");
        accept.setToPhone("09121234567");
        accept.setAmount("1000");
        accept.setMid("m1");
        accept.setToName("AB");
        assertEquals("52;1-2-3-4;5-6-7-8;09121234567;1000;m1;AB", accept.toString());
        // Changing only the command to 12 drops the phone field from the line, so which fields
        // appear depends on the command.
        accept.setCommand((byte) 12);
        assertEquals("12;1-2-3-4;5-6-7-8;1000;m1;AB", accept.toString());

        ChangePassDTO changePass = new ChangePassDTO();
        changePass.setCommand((byte) 34);
        changePass.setOldPass("11111111");
        changePass.setNewPass("22222222");
        assertEquals("34;11111111;22222222", changePass.toString());

        TrackRequest track = new TrackRequest();
        track.setCommand((byte) 124);
        track.setOriginalCommand((byte) 72);
        track.setCif("900");
        track.setMid("m2");
        // The tracking line carries the tracked request's own command byte, 72, right after its
        // own command, 124.
        assertEquals("124;72;900;m2", track.toString());
    }
}
