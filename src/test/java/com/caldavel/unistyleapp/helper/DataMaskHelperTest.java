package com.caldavel.unistyleapp.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The member info's e-mail row: a short e-mail name is masked as a short person's name, not emptied. */
public class DataMaskHelperTest {

    @Test
    public void aShortEmailNameKeepsItsFirstCharacter() {
        assertEquals("a*@gmail.com", DataMaskHelper.emailMask("ab@gmail.com"));
        assertEquals("a@gmail.com", DataMaskHelper.emailMask("a@gmail.com"));
    }
}
