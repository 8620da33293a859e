package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Customer
import veldetra.app.domain.model.home.consignments.consignmentsList.ItemDetail

/**
 * Fixed sample State with every field filled in; nothing here comes from the network.
 */
private fun provideMockCons() = ConsignmentDetailContract.State(
    cons = ConModel(
        sender_city = "تهران", receiver_city = "تهران",
        c_date = "2023-01-13 20:28:50", com_id = "9466986498",
        com_name = "\"3 قلم شامل \\rشیر بطری نیم چرب 946 میلی لیتری رامک (1)\\rپنیر سفید 400 گرمی پگاه (1)\\rماست پرچرب 2 کیلویی کالبر (1)\"",
        debt_amount = "0", delivery_time = "21:58",
        id = "46698648",
        is_confirm = false,
        item_detail = listOf(
            ItemDetail(
                item_name = "شیر 964 میلی لیتری رامک",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "پنیر سفید 100 گرمی پگاه",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            ),
            ItemDetail(
                item_name = "ماست پرچرب 2 کیلویی کالبر",
                item_code = "233874443",
                price = "201344",
                qty = "1"
            )
        ),
        jalali_c_date = "1401/10/23 20:28",
        post_factor_qr = "5586",
        receiver = Customer(
            name = "خیابان نمونه کوچه نمونه پلاک 1",
            mobile = "",
            company = "کاربر نمونه",
            tel = "09000000000",
            tel_2 = "09000000000"
        ),
        r_date = "46079343",
        sender = Customer(
            name = "فرستنده نمونه",
            mobile = "",
            company = "فروشگاه نمونه",
            tel = "",
            tel_2 = "0000"
        ),
        service_name = "",
        service_short_name = "PD",
        sh_wight = "0.5",
        status = false,
        can_confirm = false,
        is_selected = false,
        cm_count = 1
    )
)
