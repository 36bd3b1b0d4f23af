/*
 * Fetches the game list from the game service; the token id goes into the body directly, with no
 * Credential or device id added.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.GameListRequestBody;
import com.caldavel.unistyleapp.network.response.GameListResponse;

import retrofit2.Call;

public class GetGameListRequest extends UniGameRequest {

    GameListRequestBody gameListRequestBody;

    public GetGameListRequest(String tokenId){
        gameListRequestBody = new GameListRequestBody(tokenId);
    }

    @Override
    public Call<GameListResponse> loadDataFromNetwork() {
        return getService().getGameLIst(gameListRequestBody);
    }
}
