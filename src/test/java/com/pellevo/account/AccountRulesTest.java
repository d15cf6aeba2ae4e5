/*
 * Checks two rules without a server: identity-number validation and gender for 18- and 15-digit
 * numbers, and taking the verification code out of an SMS body.
 */
package com.pellevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.utile.IdCardUtils;
import com.pellevo.receive.SMSBroadcastReceiver;

import org.junit.Test;

public class AccountRulesTest {

	@Test
	public void idNumbersFollowTheCheckDigitAreaAndBirthDate() {
		assertTrue(IdCardUtils.validateCard("330102199001011234"));
		assertTrue(IdCardUtils.validateCard("33010219900102123x"));
		// Each refused number breaks one thing: the check digit, a February 30 birth date, the
		// first two digits, month 13 in the 15-digit form, or a 17-digit length.
		assertFalse(IdCardUtils.validateCard("330102199001011235"));
		assertFalse(IdCardUtils.validateCard("330102199002301233"));
		assertFalse(IdCardUtils.validateCard("990102199001021232"));
		assertTrue(IdCardUtils.validateCard("330102900102123"));
		assertFalse(IdCardUtils.validateCard("330102901302123"));
		assertFalse(IdCardUtils.validateCard("33010219900101123"));
		assertEquals("男", IdCardUtils.getGenderByIdCard("330102199001011234"));
		assertEquals("女", IdCardUtils.getGenderByIdCard("330102199001021221"));
		assertEquals("男", IdCardUtils.getGenderByIdCard("330102900102123"));
	}

	@Test
	public void theSmsCodeIsTheFirstRunOfFourToEightDigits() {
		assertEquals("482913", SMSBroadcastReceiver.getCode("【医院】验证码482913，30分钟内有效，客服0571"));
		assertEquals("4829", SMSBroadcastReceiver.getCode("code:4829."));
		// An 11-digit run gives null rather than a four-to-eight-digit slice of it.
		assertNull(SMSBroadcastReceiver.getCode("您的手机号13800000000已注册"));
		assertNull(SMSBroadcastReceiver.getCode("无验证码"));
	}
}
