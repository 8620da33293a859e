/*
 * Builds the OTP entry prompt with the given phone number interpolated into it.
 */
package veldetra.app.presentation.util.string

fun getPhoneNumberOtpEntryMessage(phoneNumber:String):String = "کد ارسال شده به شماره $phoneNumber را وارد کنید"
