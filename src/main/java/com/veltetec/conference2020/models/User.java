/*
 * A read-only record of one person. The constructor receives all 50 values of the row but stores
 * only 26 of them, and the getters return those stored values unchanged. Any value not stored
 * here, such as title, gender, username, roleID or displayName, has no field and no getter.
 */
package com.veltetec.conference2020.models;

/**
 * A person of the event, built from one row of DatabaseHelper.getUsers: the constructor takes the
 * row's 50 slots in order. userSort is the role's description (speaker, company, delegate...).
 */
public class User {

    /**
     * Boxed Integer types keep a null value in the row as null instead of 0.
     */
    private Integer id;
    private String email;
    private String firstName;
    private String lastName;
    private String company;
    private String companyDescription;
    private String jobTitle;
    private String companyWebsite;
    private String phoneNumber;
    private String workPhoneNumber;
    /**
     * The full picture URL; the thumbnail and banner URLs given to the constructor are not stored.
     */
    private String pictureURL;
    private Integer locationID;
    private String aboutMe;
    private String website;
    /**
     * Filled from the twitter argument; the separate tweetHandle argument is not stored.
     */
    private String twitter;
    private String facebook;
    private String linkedIn;
    private String youtube;
    /**
     * Kept as the raw integer value of the row; callers interpret it.
     */
    private Integer registrationStatus;
    private Integer chatDisplay;
    private String userAPIKey;
    private String reuseIdentifier;
    private Integer allowingSharing;
    private Integer showEmail;
    private String feedbackFormURL;
    private String userSort;

    /**
     * The arguments are positional and mostly Strings, so a column shifted by one still compiles
     * but lands in the wrong field. For example, swapping company and companyDescription at the
     * call site would go unnoticed by the compiler, so the call must follow this order exactly.
     */
    public User(Integer id,
                String foreignID,
                String deviceID,
                String title,
                String gender,
                String email,
                String firstName,
                String lastName,
                String company,
                String companyDescription,
                String companylogoURL,
                String jobTitle,
                String companyWebsite,
                String phoneNumber,
                String workPhoneNumber,
                String pictureURL,
                String pictureThumbnailURL,
                String bannerImgURL,
                Integer locationID,
                String aboutMe,
                String website,
                String twitter,
                String facebook,
                String linkedIn,
                String youtube,
                Integer registrationStatus,
                String addressLine1,
                String addressLine2,
                String addressLine3,
                String town,
                String postCode,
                String county,
                String country,
                String username,
                Integer chatDisplay,
                String customFields,
                String tweetHandle,
                String locationX,
                String locationY,
                String userAPIKey,
                String userTags,
                String reuseIdentifier,
                Integer allowingSharing,
                Integer enableBooking,
                Integer chatEnabled,
                Integer showEmail,
                String feedbackFormURL,
                Integer roleID,
                String userSort,
                String displayName) {
        // Only these 26 assignments store anything, so exposing any other argument needs a new
        // field assigned here as well as a getter.
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.companyDescription = companyDescription;
        this.jobTitle = jobTitle;
        this.companyWebsite = companyWebsite;
        this.phoneNumber = phoneNumber;
        this.workPhoneNumber = workPhoneNumber;
        this.pictureURL = pictureURL;
        this.locationID = locationID;
        this.aboutMe = aboutMe;
        this.website = website;
        this.twitter = twitter;
        this.facebook = facebook;
        this.linkedIn = linkedIn;
        this.youtube = youtube;
        this.registrationStatus = registrationStatus;
        this.chatDisplay = chatDisplay;
        this.userAPIKey = userAPIKey;
        this.reuseIdentifier = reuseIdentifier;
        this.allowingSharing = allowingSharing;
        this.showEmail = showEmail;
        this.feedbackFormURL = feedbackFormURL;
        this.userSort = userSort;
    }

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public Integer getLocationID() {
        return locationID;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getWebsite() {
        return website;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getYoutube() {
        return youtube;
    }

    public Integer getRegistrationStatus() {
        return registrationStatus;
    }

    public Integer getChatDisplay() {
        return chatDisplay;
    }

    public String getUserAPIKey() {
        return userAPIKey;
    }

    public String getReuseIdentifier() {
        return reuseIdentifier;
    }

    public Integer getAllowingSharing() {
        return allowingSharing;
    }

    public Integer getShowEmail() {
        return showEmail;
    }

    public String getFeedbackFormURL() {
        return feedbackFormURL;
    }

    public String getUserSort() {
        return userSort;
    }
}
