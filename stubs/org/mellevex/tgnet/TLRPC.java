// Stand-in for the messenger client's TLRPC types: only the fields that the project's code uses.
package org.mellevex.tgnet;

/**
 * Unlike the client's TLRPC types, these have no methods to parse or serialize them.
 */
public class TLRPC
{
    public static class User
    {
        public int id;
        public String first_name;
        public String username;
        public String phone;
        public UserProfilePhoto photo;
    }

    public static class UserProfilePhoto
    {
        public FileLocation photo_big;
    }

    public static class FileLocation
    {
        public int dc_id;
        public int local_id;
        public long volume_id;
        public long secret;
    }

    public static class TL_fileLocation extends FileLocation
    {
    }

    public static class TL_dialog
    {
        public long id;
    }

    public static class Chat
    {
        public int id;
        public String title;
        public String username;
    }
}
