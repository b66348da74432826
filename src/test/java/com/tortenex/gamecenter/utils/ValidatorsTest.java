/*
 * Checks the username, password and ID-card rules of Validators on accepted and refused examples,
 * including length bounds, a wrong first character, empty and null input.
 */
package com.tortenex.gamecenter.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account rules that registration and the profile screens check before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    @Test
    public void usernameIsSixToSixteenWordCharactersStartingWithALetter() {
        assertTrue(Validators.isUsername("player_01"));
        assertFalse(Validators.isUsername("1player"));
        // abcde has five characters and a234567890abcdefg has seventeen, one under and one over
        // the allowed six to sixteen.
        assertFalse(Validators.isUsername("abcde"));
        assertFalse(Validators.isUsername("a234567890abcdefg"));
        assertFalse(Validators.isUsername(""));
    }

    @Test
    public void passwordIsEightToTwelveCharactersWithoutChinese() {
        assertTrue(Validators.isPassword("pa$$w0rd"));
        // short12 has seven characters, one under eight, and null must be refused.
        assertFalse(Validators.isPassword("short12"));
        assertFalse(Validators.isPassword("密码密码密码密码"));
        assertFalse(Validators.isPassword(null));
    }

    @Test
    public void idCardIsFifteenDigitsOrSeventeenAndADigitOrX() {
        assertTrue(Validators.isIdCard("11010519491231002X"));
        assertTrue(Validators.isIdCard("110105194912310"));
        // Sixteen digits fit neither form. X is accepted only as the last of eighteen characters,
        // and Y never.
        assertFalse(Validators.isIdCard("1101051949123100"));
        assertFalse(Validators.isIdCard("1101051949X231002X"));
        assertFalse(Validators.isIdCard("1101051949123"));
        assertFalse(Validators.isIdCard("11010519491231002Y"));
    }
}
