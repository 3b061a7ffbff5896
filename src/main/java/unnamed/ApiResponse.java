package unnamed;

/** A social sign-in's user profile (WeChat through Umeng): ids, profile fields and the sign-in's tokens. */
public class ApiResponse {
    public String openId;
    public String unionId;
    public String userId;
    public String name;
    public String nickname;
    public String gender;
    public String phone;
    public String province;
    public String city;
    public String country;
    public String avatar;
    public String avatarUrl;
    public String accessToken;
    public String expiresIn;
    public String refreshToken;
}
