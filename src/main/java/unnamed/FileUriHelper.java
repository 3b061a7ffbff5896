package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriHelper {
	private FileUriHelper() {
	}

	public static Uri getFileUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        String authority = context.getPackageName() + IiIIii.iIiil1(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static Uri toContentUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = getFileUri(context, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
	
	/**
     * 如果文件不存在就创建该文件
     */
    public static File createFile(String path, String name) {
        // An existing file is returned untouched. Creation failures are only printed, so the
        // returned File may not exist.
        String fileName = path + File.separator + name;
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                	parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
    
    public static void setIntentData(Intent intent, String type, Uri uri, boolean permissionWrite) {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    		// Grant flags only apply to content Uris, so they are added only on N and above.
    		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    		if (permissionWrite) {
    			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    		}
		} 
    	intent.setDataAndType(uri, type);
    }
    
    /**
     * Same grant logic as setIntentData, for intents whose Uri is set elsewhere.
     */
    public static void addUriFlags(Intent intent, boolean permissionWrite) {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    		if (permissionWrite) {
    			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    		}
		} 
    }
    
    /**
     * Behaves like toContentUri followed by setIntentData, with the Uri built inside.
     */
    public static void setIntentFileData(Context context, Intent intent, String type, File file, boolean permissionWrite) {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    		Uri uri = FileUriHelper.getFileUri(context, file);
    		intent.setDataAndType(uri, type);  
    		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    		if (permissionWrite) {
    			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    		}
		}  else {
			Uri uri = Uri.fromFile(file);
			intent.setDataAndType(uri, type);
		}
    }
}
