package veldetra.app.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black=0x7f050021;

    public static final int light_red=0x7f050085;

    public static final int purple_200=0x7f0500e5;

    public static final int purple_500=0x7f0500e6;

    public static final int purple_700=0x7f0500e7;

    public static final int teal_200=0x7f0500f5;

    public static final int teal_700=0x7f0500f6;

    public static final int white=0x7f0500fd;
  }

  public static final class drawable {
    private drawable() {}

    public static final int account_ic=0x7f070055;

    public static final int adjust_ic=0x7f070056;

    public static final int announcement=0x7f070057;

    public static final int app_logo=0x7f070058;

    public static final int apsitex_logo=0x7f070059;

    public static final int arrow_corner_ic=0x7f07005a;

    public static final int barcode_ic=0x7f07005d;

    public static final int basket_otp_ic=0x7f07005e;

    public static final int boxes_ic=0x7f070060;

    public static final int calendar_ic=0x7f070069;

    public static final int camera=0x7f07006a;

    public static final int camera_ic=0x7f07006b;

    public static final int cancel_con_ic=0x7f07006c;

    public static final int cart_basket=0x7f07006d;

    public static final int veldetra_logo=0x7f07006e;

    public static final int veldetra_splash_logo=0x7f07006f;

    public static final int credit_card=0x7f07008f;

    public static final int delayed_con_ic=0x7f070091;

    public static final int disable_runsheet_ic=0x7f070097;

    public static final int distance_ic=0x7f070098;

    public static final int document_add_ic=0x7f070099;

    public static final int edit_ic=0x7f07009b;

    public static final int empty_cons_list_ic=0x7f07009c;

    public static final int enable_runsheet_icon=0x7f07009d;

    public static final int exclamation_mark=0x7f07009e;

    public static final int flashlight_filled_ic=0x7f07009f;

    public static final int flashlight_outlined_ic=0x7f0700a0;

    public static final int gallery_ic=0x7f0700a1;

    public static final int house=0x7f0700a4;

    public static final int ic_comment_outline=0x7f0700ad;

    public static final int ic_location=0x7f0700b2;

    public static final int ic_marker=0x7f0700b3;

    public static final int ic_no_barcode=0x7f0700ba;

    public static final int ic_no_fake_location=0x7f070111;

    public static final int ic_refresh=0x7f0700bc;

    public static final int ic_shuttle=0x7f0700bd;

    public static final int ic_time=0x7f0700be;

    public static final int ic_triangle=0x7f070112;

    public static final int location_multi_ic=0x7f0700c4;

    public static final int location_permission_icon=0x7f0700c5;

    public static final int logo_delino=0x7f0700c6;

    public static final int logout_ic=0x7f0700c7;

    public static final int manifest_ic=0x7f0700c8;

    public static final int markers=0x7f0700cc;

    public static final int message_ic=0x7f0700d7;

    public static final int mock_location=0x7f0700d8;

    public static final int multi_delivery_icon=0x7f0700e3;

    public static final int national_card=0x7f0700e4;

    public static final int navigation_ic=0x7f0700e6;

    public static final int new_file_ic=0x7f0700e7;

    public static final int no_announcement_ic=0x7f0700e8;

    public static final int notification_permission_icon=0x7f0700f2;

    public static final int ok_otp_ic=0x7f0700f7;

    public static final int on_time_con_ic=0x7f0700f8;

    public static final int online_shopping=0x7f0700f9;

    public static final int order_detail_ic=0x7f0700fa;

    public static final int otp_delivery=0x7f0700fb;

    public static final int otp_mobile_ic=0x7f0700fc;

    public static final int password_ic=0x7f0700fd;

    public static final int phone_message_ic=0x7f0700fe;

    public static final int power_ic=0x7f0700ff;

    public static final int profile_ic=0x7f070100;

    public static final int reports_ic=0x7f070101;

    public static final int retry_error_ic=0x7f070102;

    public static final int retry_ic=0x7f070103;

    public static final int return_con_ic=0x7f070104;

    public static final int shila_logo=0x7f070105;

    public static final int support_ic=0x7f070106;

    public static final int tick_circle_ic=0x7f070109;

    public static final int time_update=0x7f07010a;

    public static final int visibility_off=0x7f07010e;

    public static final int visibility_on=0x7f07010f;

    public static final int wallet_ic=0x7f070110;
  }

  public static final class font {
    private font() {}

    public static final int iransans=0x7f080000;
  }

  public static final class integer {
    private integer() {}

    public static final int consignment_length=0x7f0a0006;
  }

  public static final class raw {
    private raw() {}

    public static final int bell_ringtone=0x7f100000;

    public static final int loading_balls=0x7f100003;

    public static final int loading_black_balls=0x7f100004;

    public static final int neshan=0x7f100005;

    public static final int route_loading=0x7f100006;

    public static final int scanner_line_lottie=0x7f100007;

    public static final int three_dots_loader=0x7f100008;
  }

  public static final class string {
    private string() {}

    public static final int ARRStatusBtn=0x7f110000;

    public static final int Centimeter=0x7f110001;

    public static final int Email=0x7f110002;

    public static final int ExitOfAppToastMessage=0x7f110003;

    public static final int ExitOfScreenToastMessage=0x7f110004;

    public static final int Kilogram=0x7f110005;

    public static final int PickupRangeTitle=0x7f110006;

    public static final int Rial=0x7f110007;

    public static final int RoStatusBtn=0x7f110008;

    public static final int RunsheetRangeTitle=0x7f110009;

    public static final int RunsheetTimeTitle=0x7f11000a;

    public static final int account=0x7f110026;

    public static final int active=0x7f110027;

    public static final int addPhysicalParcelConsTitle=0x7f110028;

    public static final int add_consignment_range_title=0x7f110029;

    public static final int address=0x7f11002a;

    public static final int afterDelivery=0x7f11002b;

    public static final int agent=0x7f11002c;

    public static final int allCons=0x7f11002d;

    public static final int allConsignmentListTitle=0x7f11002e;

    public static final int announcement_pickup=0x7f110030;

    public static final int attachments=0x7f110033;

    public static final int barcodeNotInExpectedList=0x7f110035;

    public static final int beforeDelivery=0x7f110036;

    public static final int calendarScreenHeader=0x7f110039;

    public static final int cameraPermissionDeniedWarning=0x7f110041;

    public static final int cancel=0x7f110042;

    public static final int cancelStatus=0x7f110043;

    public static final int changePassword=0x7f110044;

    public static final int city=0x7f110089;

    public static final int clear=0x7f11008a;

    public static final int closeNewConsignmentScreenWarning=0x7f11008c;

    public static final int codMessage=0x7f11008f;

    public static final int codValue=0x7f110090;

    public static final int company=0x7f1100a5;

    public static final int con_not_found=0x7f1100a6;

    public static final int confirmPassword=0x7f1100a7;

    public static final int consListNsdSheetTab=0x7f1100a8;

    public static final int consListPickupSheetTab=0x7f1100a9;

    public static final int consListReturnSheetTab=0x7f1100aa;

    public static final int consListRunsheetTab=0x7f1100ab;

    public static final int consignment=0x7f1100ac;

    public static final int consignmentDetail=0x7f1100ad;

    public static final int consignmentInformation=0x7f1100ae;

    public static final int consignmentInformationTitle=0x7f1100af;

    public static final int consignmentInvoiceValue=0x7f1100b0;

    public static final int consignmentItemSuffix=0x7f1100b1;

    public static final int consignmentItems=0x7f1100b2;

    public static final int consignmentNo=0x7f1100b3;

    public static final int consignmentNoTitle=0x7f1100b4;

    public static final int consignmentNotFound=0x7f1100b5;

    public static final int consignmentReference=0x7f1100b6;

    public static final int consignmentServiceTitle=0x7f1100b7;

    public static final int consignment_base_number=0x7f1100b8;

    public static final int consignment_format_error=0x7f1100b9;

    public static final int consignment_length_error=0x7f1100ba;

    public static final int consignment_list_screen_create_pickup_sheet=0x7f110213;

    public static final int consignment_list_screen_group_delivery=0x7f110214;

    public static final int consignment_list_screen_manifest=0x7f110215;

    public static final int consignments=0x7f1100bb;

    public static final int content=0x7f1100bc;

    public static final int createManifest=0x7f1100bd;

    public static final int currentPassword=0x7f1100be;

    public static final int customer=0x7f1100bf;

    public static final int customerSignature=0x7f1100c0;

    public static final int customer_support=0x7f1100c1;

    public static final int deleteBarcodeMessage=0x7f1100c4;

    public static final int deliveryBtn=0x7f1100c5;

    public static final int deliveryOtpPromptMessage=0x7f1100c6;

    public static final int deliveryTimeTitle=0x7f1100c7;

    public static final int deliveryTypeTitle=0x7f1100c8;

    public static final int deposit=0x7f1100c9;

    public static final int destination=0x7f1100ca;

    public static final int destinationTitle=0x7f1100cb;

    public static final int disableCheck=0x7f1100cc;

    public static final int driver=0x7f1100cd;

    public static final int duplicateBarcode=0x7f1100cf;

    public static final int editBasicManifestDataWarning=0x7f1100d0;

    public static final int editConsignment=0x7f1100d1;

    public static final int editPhoneNumber_btn=0x7f1100d2;

    public static final int emptyConsListMessage=0x7f1100d3;

    public static final int emptyDocumentsMessage=0x7f1100d4;

    public static final int emptyMessages=0x7f1100d5;

    public static final int emptyPicture=0x7f1100d6;

    public static final int emptyQueriedConsListMessage=0x7f1100d7;

    public static final int emptySignature=0x7f1100d8;

    public static final int emptyTransaction=0x7f1100d9;

    public static final int emptyUnsettledConsTitle=0x7f1100da;

    public static final int enableCheck=0x7f1100db;

    public static final int enterMessageText=0x7f1100dc;

    public static final int evaluatePrice=0x7f1100de;

    public static final int failedCons=0x7f1100e2;

    public static final int flashLight=0x7f1100e4;

    public static final int from=0x7f1100e5;

    public static final int fromDateTitle=0x7f1100e6;

    public static final int getDestination=0x7f1100e9;

    public static final int getOrigin=0x7f1100ea;

    public static final int groupDeliveryError=0x7f1100ef;

    public static final int groupDeliverySuccess=0x7f1100f0;

    public static final int height=0x7f1100f1;

    public static final int inactive=0x7f1100f5;

    public static final int inactiveWarning=0x7f1100f6;

    public static final int insuranceValue=0x7f1100f8;

    public static final int length=0x7f1100fa;

    public static final int locationDisabledWarning=0x7f1100fb;

    public static final int locationPermissionDeniedWarning=0x7f1100fc;

    public static final int logOut=0x7f1100fd;

    public static final int log_out=0x7f1100fe;

    public static final int loginButton=0x7f1100ff;

    public static final int loginWithUserNameButton=0x7f110100;

    public static final int manifest=0x7f110143;

    public static final int messageChannelDesc=0x7f110159;

    public static final int messageSubject=0x7f11015a;

    public static final int messages=0x7f11015b;

    public static final int mobile=0x7f11015c;

    public static final int mockLocationWarningMessage=0x7f11015d;

    public static final int multiple_con=0x7f110181;

    public static final int nationalCode=0x7f110182;

    public static final int networkConnectionError=0x7f110184;

    public static final int networkError=0x7f110185;

    public static final int newAppVersionButton=0x7f110186;

    public static final int newAppVersionMessage=0x7f110187;

    public static final int newAppVersionTitle=0x7f110188;

    public static final int newConSubmit=0x7f110189;

    public static final int newConsignment=0x7f11018a;

    public static final int newPassword=0x7f11018b;

    public static final int no=0x7f11018c;

    public static final int noAnnouncement=0x7f11018d;

    public static final int noParcelsAdded=0x7f11018e;

    public static final int notDeliveryBtn=0x7f11018f;

    public static final int notFound=0x7f110190;

    public static final int notPickupBtn=0x7f110191;

    public static final int notRunSheet=0x7f110192;

    public static final int not_possible_activate_fake_location=0x7f110216;

    public static final int note=0x7f110194;

    public static final int notificationPermissionDeniedWarning=0x7f110195;

    public static final int ok=0x7f110217;

    public static final int origin=0x7f110196;

    public static final int originTitle=0x7f110197;

    public static final int otp_message_prompt=0x7f110198;

    public static final int outOfDestination=0x7f110199;

    public static final int outOfOrigin=0x7f11019a;

    public static final int packing=0x7f11019b;

    public static final int parcelCons=0x7f11019c;

    public static final int parcelNumber=0x7f11019d;

    public static final int parcels=0x7f11019e;

    public static final int parseError=0x7f11019f;

    public static final int password=0x7f1101a0;

    public static final int payment=0x7f1101a6;

    public static final int paymentMethod=0x7f1101a7;

    public static final int paymentType=0x7f1101a8;

    public static final int phoneNumberEntryMessage=0x7f1101a9;

    public static final int physicalParcelCons=0x7f1101aa;

    public static final int physicalParcelConsCount=0x7f1101ab;

    public static final int pickupBtn=0x7f1101ac;

    public static final int pickupChannelDesc=0x7f1101ad;

    public static final int pickupTimeTitle=0x7f1101ae;

    public static final int postalCode=0x7f1101af;

    public static final int profile=0x7f1101b0;

    public static final int profileHeaderTitle=0x7f1101b1;

    public static final int profileMobileTitle=0x7f1101b2;

    public static final int profileNameTitle=0x7f1101b3;

    public static final int profileUserCodeTitle=0x7f1101b4;

    public static final int profileUserNameTitle=0x7f1101b5;

    public static final int range_btn=0x7f1101b7;

    public static final int range_end=0x7f1101b8;

    public static final int range_length_mismatch=0x7f1101b9;

    public static final int range_order_error=0x7f1101ba;

    public static final int range_start=0x7f1101bb;

    public static final int range_too_large_error=0x7f1101bc;

    public static final int receiveNationalCard=0x7f1101bd;

    public static final int receiver=0x7f1101be;

    public static final int receiverInformationTitle=0x7f1101bf;

    public static final int receiverName=0x7f1101c0;

    public static final int receiverNameTitle=0x7f1101c1;

    public static final int receiverNationalCode=0x7f1101c2;

    public static final int referenceNo=0x7f1101c3;

    public static final int referenceNumberCopied=0x7f1101c4;

    public static final int reportCancelledConType=0x7f1101c5;

    public static final int reportDelayedConType=0x7f1101c6;

    public static final int reportOnTimeConType=0x7f1101c7;

    public static final int reportReturnedConType=0x7f1101c8;

    public static final int reports=0x7f1101c9;

    public static final int resendOtp=0x7f1101ca;

    public static final int retry=0x7f1101cb;

    public static final int returnOriginOtpPromptMessage=0x7f1101cc;

    public static final int saveConsignment=0x7f1101cd;

    public static final int searchConsignments=0x7f1101ce;

    public static final int searchItem=0x7f1101cf;

    public static final int searchMobile=0x7f1101d0;

    public static final int selectBox=0x7f1101d2;

    public static final int selectRange=0x7f1101d3;

    public static final int send=0x7f1101d5;

    public static final int sendMobileOTPButton=0x7f1101d6;

    public static final int sender=0x7f1101d7;

    public static final int senderInformationTitle=0x7f1101d8;

    public static final int senderName=0x7f1101d9;

    public static final int senderNationalCode=0x7f1101da;

    public static final int serverError=0x7f1101db;

    public static final int serverTimeoutError=0x7f1101dc;

    public static final int serviceType=0x7f1101dd;

    public static final int services=0x7f1101de;

    public static final int setting=0x7f1101df;

    public static final int shopTitle=0x7f1101e0;

    public static final int state=0x7f1101e2;

    public static final int status=0x7f1101e6;

    public static final int submit=0x7f1101e8;

    public static final int submitBtn=0x7f1101e9;

    public static final int submitCustomerOtp=0x7f1101ea;

    public static final int submitNotDeliveryTitle=0x7f1101eb;

    public static final int submitNotPickUpTitle=0x7f1101ec;

    public static final int submitReturnShopOtp=0x7f1101ed;

    public static final int submitStatus=0x7f1101ee;

    public static final int submittedCons=0x7f1101ef;

    public static final int syncDataChannelDesc=0x7f1101f1;

    public static final int technicalError=0x7f1101f3;

    public static final int telephone=0x7f1101f4;

    public static final int time=0x7f1101f6;

    public static final int timeOutError=0x7f1101f7;

    public static final int title_activity_main=0x7f1101f8;

    public static final int to=0x7f1101f9;

    public static final int toDateTitle=0x7f1101fa;

    public static final int today=0x7f1101fb;

    public static final int totalCost=0x7f1101fe;

    public static final int uncompletedSection=0x7f1101ff;

    public static final int unknownError=0x7f110200;

    public static final int unsettledConsTitle=0x7f110201;

    public static final int userName=0x7f110202;

    public static final int veldetra_snackBar_action=0x7f110218;

    public static final int virtualParcelCons=0x7f110203;

    public static final int volumetricWeight=0x7f110204;

    public static final int wallet=0x7f110205;

    public static final int walletBalance=0x7f110206;

    public static final int weight=0x7f110207;

    public static final int width=0x7f110208;

    public static final int withdraw=0x7f110209;

    public static final int withdrawHistory=0x7f11020a;

    public static final int wrongAddressStatusConfirmation=0x7f11020b;

    public static final int wrongBarcodeFormat=0x7f11020c;

    public static final int wrongLoginOtp=0x7f11020d;

    public static final int wrongPassword=0x7f11020e;

    public static final int wrongPhoneNumber=0x7f11020f;

    public static final int yes=0x7f110210;

    public static final int yesterday=0x7f110211;

    public static final int yourConsignmentQuantity=0x7f110212;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Veldetra=0x7f1201a7;
  }

  public static final class xml {
    private xml() {}

    public static final int local_config=0x7f140003;
  }
}
