package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.AfterClass;
import org.junit.Test;

import unnamed.Ui;

public class StartErrorTest {
    private static final File OLD = new File("target/test-classes/OldList.jme");
    private static final File JAD = new File("target/OldList.jad");

    @AfterClass
    public static void remove() {
        OLD.delete();
        JAD.delete();
    }

    @Test
    public void databaseOfAnotherVersionShowsTheErrorAndExitEndsTheApp() throws Exception {
        // An app named OldList, whose database is a copy of the sample with header version 0x0D01.
        InputStream in = PhoneDatabase.class.getResourceAsStream("/PhoneList.jme");
        byte[] bytes = new byte[4096];
        int length = 0;
        for (int read; (read = in.read(bytes, length, bytes.length - length)) > 0;) {
            length += read;
        }
        // Block 0 (the header) is the first block after the 136-byte table; its mode byte comes
        // first, then the version at offset 560.
        bytes[136 + 1 + 560] = 0x0D;
        FileOutputStream out = new FileOutputStream(OLD);
        out.write(bytes, 0, length);
        out.close();
        out = new FileOutputStream(JAD);
        out.write("MIDlet-Name: OldList\nMIDlet-Version: 1.1.0\n".getBytes());
        out.close();

        Ui.start(JAD.getPath());
        String text = Ui.text();
        assertTrue(text, text.startsWith("Error opening Database"));
        assertTrue(text, text.contains("Incorrect Database Version! Please update your OldList database."));
        javax.microedition.lcdui.Displayable screen = Ui.displayed();
        Ui.press(Ui.LEFT_SOFT);
        Thread.sleep(500);
        assertTrue(Ui.ended(screen));
    }
}
