package com.garrebex.core.data.webapi

import com.garrebex.core.data.webapi.dto.BrazeExportUserDataDto
import com.garrebex.core.data.webapi.dto.UserDataResponseDto
import gs.t_2
import `is`.a_2
import `is`.o_2

interface BrazeWebService {
    /**
     * The path has no leading slash, so it is joined to whatever base URL the client for this
     * service uses.
     */
    @o_2("users/export/ids")
    suspend fun exportUserData(@a_2 brazeExportUserDataDto: BrazeExportUserDataDto): t_2<UserDataResponseDto>
}
