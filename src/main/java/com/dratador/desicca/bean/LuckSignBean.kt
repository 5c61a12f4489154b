package com.dratador.desicca.bean

/** The stored luck-sign records: {"list":[{"title":"…","content":"…"}]}. */
data class LuckSignBean(val list: List<Record> = emptyList()) {

    data class Record(val title: String = "", val content: String = "")
}
