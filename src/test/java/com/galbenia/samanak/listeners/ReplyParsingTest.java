/*
 * Feeds hand-written reply lines, split on ';', to ServerResponseHandler's static parse methods
 * and checks what each DTO holds. The login header parse also leaves its result in the shared
 * AppState.loginResponse, so that is checked too.
 */
package com.galbenia.samanak.listeners;

import static org.junit.Assert.assertEquals;

import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.dto.ErrorDTO;
import com.galbenia.samanak.dto.LoginResponseDTO;
import com.galbenia.samanak.dto.StatementResponseDTO;
import com.galbenia.samanak.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ServerResponseHandler's parse methods on reply lines of the wire protocol. */
@RunWith(RobolectricTestRunner.class)
public class ReplyParsingTest {

    @Test
    public void repliesFillTheirDtos() {
        // After the 103 code come owner, last login, customer number, version and update url; the
        // version arrives as text and is read back as the int 5.
        LoginResponseDTO header = ServerResponseHandler.parseLoginHeader("103;AB;14030101;CD;5;http://x/".split(";"));
        assertEquals(5, header.getVersion());
        assertEquals("http://x/", header.getUrl());
        // The parsed header is also stored in AppState, where later code reads it.
        assertEquals(header, AppState.loginResponse);

        // 79 carries account, then 12 (read as the total record count), the balance, and one
        // amount,date pair per line.
        StatementResponseDTO statement =
                ServerResponseHandler.parseStatementWithTotal("79;1-2-3-4;12;5000;-200,14030105;300,14030106".split(";"));
        assertEquals(12, statement.getTotalRecord());
        assertEquals("5000", statement.getBalance());
        assertEquals(2, statement.getStatements().size());
        // Each pair's amount lands in expiryTime and its date in token, so the first line gives
        // -200 and the second 14030106.
        assertEquals(-200L, statement.getStatements().get(0).getExpiryTime());
        assertEquals("14030106", statement.getStatements().get(1).getToken());

        // 51 carries the phone number before the name; the name is in the key alphabet.
        AcceptResponseDTO accept = ServerResponseHandler.parseAcceptResponse("51;1-2-3-4;5-6-7-8;0912;1Q;900".split(";"));
        assertEquals("0912", accept.getToPhone());
        assertEquals("\u0627\u0644", accept.getToName());
        assertEquals("900", accept.getAmount());

        // The test expects 127;51;ec to yield the message 53, while the 127;2 reply's message is
        // read through the key alphabet as in the accept reply above.
        ErrorDTO unregistered = ServerResponseHandler.parseErrorMessage("127;51;ec".split(";"));
        assertEquals("53", unregistered.getMessage());
        ErrorDTO error = ServerResponseHandler.parseErrorMessage("127;2;1Q".split(";"));
        assertEquals("\u0627\u0644", error.getMessage());
    }
}
