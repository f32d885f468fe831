/*
 * Checks DetectionUtil's string checks and its number formatter with plain JUnit: mobile numbers,
 * email addresses, Chinese names, identity numbers and thousands separators. Each check gets
 * inputs that pass and inputs just outside its rules.
 */
package com.brisaren.chaoka.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DetectionUtilTest {

    @Test
    public void mobileNumbers() {
        assertTrue(DetectionUtil.isMobileNO("13800138000"));
        assertTrue(DetectionUtil.isMobileNO("19912345678"));
        // Differs from the passing 13800138000 only in its second digit, so a 2 there is rejected;
        // the next cases fail on 10 or 12 digits and on a letter.
        assertFalse(DetectionUtil.isMobileNO("12800138000"));
        assertFalse(DetectionUtil.isMobileNO("1380013800"));
        assertFalse(DetectionUtil.isMobileNO("138001380001"));
        assertFalse(DetectionUtil.isMobileNO("1380013800a"));
        // Null must give false rather than throw.
        assertFalse(DetectionUtil.isMobileNO(null));
    }

    @Test
    public void emails() {
        assertTrue(DetectionUtil.isEmail("zhang.san@mail.example.cn"));
        assertFalse(DetectionUtil.isEmail("zhang.san@"));
        assertFalse(DetectionUtil.isEmail("zhang san@mail.cn"));
        assertFalse(DetectionUtil.isEmail("@mail.cn"));
    }

    @Test
    public void chineseNames() {
        assertTrue(DetectionUtil.isNameChina("张三"));
        // Two parts joined by the middle dot pass, but a dot leading the name fails below.
        assertTrue(DetectionUtil.isNameChina("买买提·艾力"));
        // One character is too short to pass as a name.
        assertFalse(DetectionUtil.isNameChina("张"));
        assertFalse(DetectionUtil.isNameChina("Zhang San"));
        assertFalse(DetectionUtil.isNameChina("·张三"));
    }

    @Test
    public void idNumbers() {
        // Both the 18-character form, here ending in the check character X, and the 15-digit form
        // pass.
        assertTrue(DetectionUtil.isIdCard("11010519491231002X"));
        assertTrue(DetectionUtil.isIdCard("110105491231002"));
        // Keeps the first 17 characters of the valid number and changes only the check character,
        // so the check character is computed and compared, not just its format.
        assertFalse("wrong check digit", DetectionUtil.isIdCard("110105194912310021"));
        assertTrue("lower-case x", DetectionUtil.isIdCard("11010519491231002x"));
        // The date part 19490230 is February 30, so the date itself is validated.
        assertFalse("no such date", DetectionUtil.isIdCard("110105194902300027"));
        assertFalse(DetectionUtil.isIdCard("1101051949123100"));
    }

    @Test
    public void thousandsSeparatorsKeepDecimals() {
        // Commas go every three digits of the integer part only; the decimals and a leading minus
        // are kept as given.
        assertEquals("1,234,567.89", DetectionUtil.addComma("1234567.89"));
        assertEquals("50,000", DetectionUtil.addComma("50000"));
        assertEquals("999", DetectionUtil.addComma("999"));
        assertEquals("-1,000.5", DetectionUtil.addComma("-1000.5"));
    }
}
