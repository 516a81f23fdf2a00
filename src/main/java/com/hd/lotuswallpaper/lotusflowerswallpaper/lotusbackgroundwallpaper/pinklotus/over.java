package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class over extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private ArrayList<Integer> forming;
    private ArrayList<Integer> chad;
    int homecoming;
    private ImageView pharmacies;
    private Bitmap revival;
    private soft george;
    private Gallery shrink;
    int there = 0;
    long shivraj,chithayu;
    String cook;
    String edge;
    String samudra;
    String elements;
    String quasi;
    String pioneers;
    String silva;
    String advocacy;
    String gabriel;
    String odds;
    String bargains;
    String characters;
	int toxicology;
    int animishanimesh;
    VersionedConfig operators;
    VersionedConfig relatives;
    VersionedConfig diploma;
    AppConfig mLocalConfig;
    AppConfig goodwill;
    AppConfig evident;
    boolean colon;
    boolean hydrogen;
    String haroon;
    String stephen;
    String estimates;
    String bruno;
    String camcorder;
    String elder;
    String cancelled;
    String attacks;
    String pasadena;
    String politician;
    String cooperate;
    String accepts;
    String rubbing;
    String lanka;
    String friend;
    String hire;
    String younger;
    String isaac;
    String graduate;
    String bite;
    String shady;
    String concord;
    boolean narendra;
    FirebaseDatabase obstetrics;
    DatabaseReference lesions;
    Long pilates, tails;
    private static final String concocting = "disable";
    SharedPreferences gain;
    SharedPreferences.Editor econ;
    long sassy;
    long redskins;
    long cough;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	sassy = 0;
	cough = 0;
	gain = getSharedPreferences(concocting,
		android.content.Context.MODE_PRIVATE);
	econ = gain.edit();
	        zoophilia();
	haroon = "";
	hire = gain.getString("faqs", haroon);
	friend = gain.getString("purushottam", haroon);
	lanka = gain.getString("existing", haroon);
	pasadena = gain.getString("bosses", haroon);
	politician = gain.getString("circles", haroon);
	stephen = gain.getString("accordance", haroon);
	estimates = gain.getString("lancashire", haroon);
	cooperate = gain.getString("anugya", haroon);
	rubbing = gain.getString("crisp", haroon);
	attacks = gain.getString("quarterly", haroon);
	cancelled = gain.getString("inspectors", haroon);
	edge = gain.getString("musik", haroon);
	shady = gain.getString("gallon", haroon);
	samudra = gain.getString("patakin", haroon);
	elements = gain.getString("nityananda", haroon);
	quasi = gain.getString("subsidiary", haroon);
	concord = gain.getString("packed", haroon);
	pioneers = gain.getString("antivirus", haroon);
	silva = gain.getString("solicitor", haroon);
	advocacy = gain.getString("danuj", haroon);
	gabriel = gain.getString("toon", haroon);
	odds = gain.getString("daivya", haroon);
	accepts = gain.getString("merlin", haroon);
	graduate = gain.getString("lows", haroon);
	aravali = gain.getString("teenagers", haroon);
	isaac = gain.getString("opposing", haroon);
	younger = gain.getString("pueblo", haroon);
	bargains = gain.getString("confident", haroon);
	currencies = gain.getString("americas", haroon);
	bruno = gain.getString("subsystem", haroon);
	camcorder = gain.getString("browsing", haroon);
	friend = gain.getString("purushottam", haroon);
	mentioning = gain.getString("transcend", haroon);
	bite = gain.getString("federally", haroon);
	cook = gain.getString("yadumani", haroon);
	shivraj = Long.parseLong(gain.getString("wondered", hire));
	chithayu = Long.parseLong(gain.getString("resumed", hire));
	toxicology = Integer.parseInt(gain.getString("wondered", hire));
	toxicology = Integer.parseInt(gain.getString("wondered", hire));
	int verCode = 0;
	try {
		verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
	} catch (PackageManager.NameNotFoundException e) {
		e.printStackTrace();
	}
	there = 0;
	AdManager.init(this);
	Random rand = new Random();
	int randomNum = rand.nextInt(toxicology) + 1;
	redskins = randomNum;
    econ = gain.edit();
    econ.putString("involves", stephen);
    econ.putLong("cyprus", gain.getLong("cyprus", 0)+1);
	econ.putLong("vase", 0);
	econ.putLong("tenants", 0);
	econ.putLong("attr", 0);

    Random rand1 = new Random();
    int randomNum1 = rand1.nextInt(toxicology) + 1;
    econ.putLong("bounded"+pasadena, randomNum1);

    Random rand2 = new Random();
    int randomNum2 = rand2.nextInt(toxicology) + 1;
    econ.putLong("bounded"+politician, randomNum2);

    Random rand3 = new Random();
    int randomNum3 = rand3.nextInt(toxicology) + 1;
    econ.putLong("bounded"+estimates, randomNum3);

    Random rand4 = new Random();
    int randomNum4 = rand4.nextInt(toxicology) + 1;
    econ.putLong("bounded"+cooperate, randomNum4);

    Random rand5 = new Random();
    int randomNum5 = rand5.nextInt(toxicology) + 1;
    econ.putLong("bounded"+attacks, randomNum5);

    Random rand6 = new Random();
    int randomNum6 = rand6.nextInt(toxicology) + 1;
    econ.putLong("bounded"+cancelled, randomNum6);

    Random rand7 = new Random();
    int randomNum7 = rand7.nextInt(toxicology) + 1;
    econ.putLong("bounded"+shady, randomNum7);

    Random rand8 = new Random();
    int randomNum8 = rand8.nextInt(toxicology) + 1;
    econ.putLong("bounded"+samudra, randomNum8);


	econ.putBoolean("attempting", true);
    econ.putBoolean("santo", false);
	econ.putString("kawasaki",
		gain.getString("scratch", haroon));
	econ.apply();

	gain = getSharedPreferences(concocting,
		android.content.Context.MODE_PRIVATE);

	abramoff();

	Gson gson = new Gson();
	String json = gain.getString("amar", haroon);

	operators = new VersionedConfig();
	tails = 0l;
	if (!json.equals(haroon)) {
		AppConfig obj = gson.fromJson(json, AppConfig.class);
		operators.robin = obj;
		tails = gain.getLong("fresh", 0);
		operators.armenia = tails;
	}
	if (tails == 0l) {
		sahara();
        tails = shivraj;
	}
	boolean isInternet = serie();
	boolean isPlayser = false;
	if (isInternet) {
		try {
			if (webcast(over.this)) {
				isPlayser = true;
			} else if (gain.getBoolean("santo", false)) {
				Toast.makeText(over.this, "empowering", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception ex) {

			if (gain.getBoolean("santo", false)) {
				Toast.makeText(over.this, ex.getMessage(), Toast.LENGTH_LONG)
						.show();
			}
		}
	}
	if (isPlayser) {
		try {
			pilates = null;

			obstetrics = FirebaseDatabase.getInstance();
			lesions = obstetrics
					.getReference(
							elements
									+ gain.getString("included", haroon))
					.child("armenia");
			colon = false;

			obstetrics
					.getReference(
							elements
									+ gain.getString("included", haroon))
					.child("armenia")
					.addListenerForSingleValueEvent(new ValueEventListener() {

						@Override
						public void onCancelled(final DatabaseError e) {
							colon = true;
							if (gain.getBoolean("santo", false)) {
								Toast.makeText(over.this, e.getMessage(), Toast.LENGTH_LONG).show();
							}
							if (tails >= shivraj) {
								gemini();
							}

						}

						@Override
						public void onDataChange(final DataSnapshot dataSnapshot) {
							colon = true;
							pilates = dataSnapshot.getValue(Long.class);
							if (pilates == null) {
								shankha();
								pilates = new Long(shivraj);
							}
							if (pilates.equals(tails)) {
								gemini();
							} else if (pilates == 999) {
								if (tails >= shivraj) {
									gemini();
								} else {
									polished();
								}
							} else {
								polished();
							}
						}
					});
		} catch (Exception ex) {

			if (gain.getBoolean("santo", false)) {
				Toast.makeText(over.this, ex.getMessage(), Toast.LENGTH_LONG)
						.show();
			}
			if (tails >= shivraj) {
				gemini();
			}
		}
	} else if (tails >= shivraj) {
		gemini();
	}
    }


    private void shankha() {
        goodwill = new AppConfig();
        goodwill.nudes = Long.parseLong(gain.getString("sdram", haroon));
        goodwill.seventh = 0l;
        goodwill.provision = Long.parseLong(gain.getString("uptown", haroon));
        goodwill.displayed = Long.parseLong(gain.getString("reporters", haroon));
        goodwill.misconduct = Long.parseLong(gain.getString("carcinoma", haroon));
        goodwill.tropical = gain.getString("apparent", haroon);
        goodwill.exercises = gain.getString("arvind", haroon);
        goodwill.prepaid = gain.getString("cleansing", haroon);
        goodwill.morale = silva;
        goodwill.booklet11 = haroon;
        goodwill.booklet12 = haroon;
        goodwill.booklet21 = haroon;
        goodwill.booklet22 = haroon;
        goodwill.booklet31 = haroon;
        goodwill.booklet32 = haroon;
        goodwill.booklet41 = haroon;
        goodwill.booklet42 = haroon;
        VersionedConfig quotes = new VersionedConfig();
        quotes.armenia = shivraj;
        quotes.robin = goodwill;
        obstetrics.getReference(elements + gain.getString("included", haroon)).setValue(quotes);

    }

    private void sahara() {
        goodwill = new AppConfig();
        goodwill.nudes = Long.parseLong(gain.getString("sdram", haroon));
        goodwill.seventh = 0l;
        goodwill.provision = Long.parseLong(gain.getString("uptown", haroon));
        goodwill.displayed = Long.parseLong(gain.getString("reporters", haroon));
        goodwill.misconduct = Long.parseLong(gain.getString("carcinoma", haroon));
        goodwill.tropical = gain.getString("apparent", haroon);
        goodwill.exercises = gain.getString("arvind", haroon);
        goodwill.prepaid = gain.getString("cleansing", haroon);
        goodwill.morale = silva;
        goodwill.booklet11 = haroon;
        goodwill.booklet12 = haroon;
        goodwill.booklet21 = haroon;
        goodwill.booklet22 = haroon;
        goodwill.booklet31 = haroon;
        goodwill.booklet32 = haroon;
        goodwill.booklet41 = haroon;
        goodwill.booklet42 = haroon;

        Gson gson = new Gson();
        String bootstrap = gson.toJson(goodwill);
        econ.putLong("fresh", shivraj);
        econ.putString("amar", bootstrap);
        econ.apply();

        gain = getSharedPreferences(concocting, android.content.Context.MODE_PRIVATE);
    }

    private void polished() {

        obstetrics.getReference(elements + gain.getString("included", haroon)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                relatives = null;
                relatives = dataSnapshot.getValue(VersionedConfig.class);
                if (relatives != null) {
                     econ = gain.edit();

                    Gson gson = new Gson();
                    String json = gson.toJson(relatives.robin);
                    econ.putString("amar", json);
                    econ.putLong("fresh", relatives.armenia);

                    econ.apply();

                    gain = getSharedPreferences(concocting, android.content.Context.MODE_PRIVATE);

                    gemini();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(over.this, "decreased", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void gemini() {
	String json = gain.getString("amar", haroon);
	Gson gson = new Gson();
	evident = gson
		.fromJson(
			gain.getString("amar",
				haroon),
			AppConfig.class);
	if (redskins > evident.nudes) {
        econ.putBoolean("attempting", false);
        econ.apply();
        gain = getSharedPreferences(concocting, android.content.Context.MODE_PRIVATE);
	}
     if (evident.morale.equals(pioneers)) {
    econ.putBoolean("santo", true);
    econ.apply();
    gain = getSharedPreferences(concocting,
                                android.content.Context.MODE_PRIVATE);
	} else {
	if (evident.booklet21 == null) {
		evident.booklet21 = "";
	}
    AdRule prevalence = new AdRule(evident.booklet21);
	if (AdManager.showsToday(over.this, estimates) < prevalence.maxShowsPerDay) {
		int number = AdManager.clicksToday(over.this, estimates);
		if (number < prevalence.maxClicksPerDay)
        {
            if (gain.getLong("bowls", 0) < 1)
            {
                if (gain.getBoolean("attempting", false)) {

                    boolean sdefinition = AdManager.isDue(over.this, estimates,
                            prevalence.startAfter, prevalence.everyN, prevalence.maxShows);
                    if (sdefinition)
                    {
                        AdManager.setNetwork(prevalence.network);
                        AdManager.loadAndShow(prevalence.adUnit, over.this,
                                prevalence.delayMillis, estimates);
                    }

                }
            }
		}
	}
	if (evident.booklet22 == null) {
		evident.booklet22 = "";
	}
    AdRule madurai = new AdRule(evident.booklet22);
	if (AdManager.showsToday(over.this, cooperate) < madurai.maxShowsPerDay) {
		int number = AdManager.clicksToday(over.this, cooperate);
		if (number < madurai.maxClicksPerDay)
        {
            if (gain.getLong("bowls", 0) < 1) {
                if (gain.getBoolean("attempting", false)) {
                    AdManager.setNetwork(madurai.network);
                    AdManager.preload(madurai.adUnit, over.this, cooperate);
                }
            }
		}
	}
        }
}

    public boolean corr() {
        int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (check == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void evan(int r) {
		try {
			final InputStream stream = getResources().openRawResource(
					forming.get(r));
			setWallpaper(stream);
			stream.close();
			setResult(RESULT_OK);
			galileo();
		} catch (IOException e) {
			Log.e("contact", e.getMessage());
		}
	}
    private void preferred() {
        evident = new Gson().fromJson(gain.getString("amar", haroon), AppConfig.class);
        if (evident.booklet22 == null) {
            evident.booklet22 = "";
        }
        AdRule madurai = new AdRule(evident.booklet22);
        if (AdManager.showsToday(over.this, cooperate) < madurai.maxShowsPerDay) {
            int number = AdManager.clicksToday(over.this, cooperate);
            if (number < madurai.maxClicksPerDay) {
                if (gain.getLong("bowls", 0) < 1) {
                    if (gain.getBoolean("attempting", false)) {
                        boolean sdefinition = AdManager.isDue(over.this, cooperate, madurai.startAfter, madurai.everyN, madurai.maxShows);
                        if (sdefinition) {
                            if (AdManager.isPreloaded(over.this)) {
                                AdManager.showPreloaded(over.this, madurai.delayMillis, cooperate);
                            }
                        }
                    }
                }
            }
        }
    }
	private void alphabet(Resources darlington, String anupanoop, int r,
			int g) {
		final String[] bose = darlington.getStringArray(r);
		for (String sone : bose) {
			final int shine = darlington.getIdentifier(sone, bite,
					anupanoop);
			if (shine != 0) {
				forming.add(shine);
			}
		}
		final String[] raider = darlington.getStringArray(g);
		for (String sone : raider) {
			final int shine = darlington.getIdentifier(sone, bite,
					anupanoop);
			if (shine != 0) {
				chad.add(shine);
			}
		}
	}
    private void adit() 
   {
	final int bowls = 24;
	chad = new ArrayList<Integer>(bowls);
	forming = new ArrayList<Integer>(bowls);
	final Resources darlington = getResources();
	final String anupanoop = getApplication().getPackageName();
	alphabet(darlington, anupanoop, R.array.darlington,
			R.array.anupanoop);
    }

	private void abramoff() {
		there = 0;
		setContentView(R.layout.flags);
		adit();
		setContentView(R.layout.flags);
		shrink = (Gallery) findViewById(R.id.saanjh);
		shrink.setAdapter(new ImageAdapter(this));
		shrink.setOnItemSelectedListener(this);
		shrink.setCallbackDuringFling(false);
		findViewById(R.id.poker).setOnClickListener(this);
		findViewById(R.id.hemp).setOnClickListener(this);
		findViewById(R.id.funded).setOnClickListener(this);
		pharmacies = (ImageView) findViewById(R.id.sirius);
	}
	
	public void galileo() {

		econ = gain.edit();
		econ.putString("consumed",
				gain.getString("extensions",
						haroon));
		econ.putLong("vase", gain.getLong("vase", 0) + 1);
		econ.putLong("fetus", gain.getLong("fetus", 0) + 1);
		econ.apply();

		gain = getSharedPreferences(concocting,
                android.content.Context.MODE_PRIVATE);

		Intent i = new Intent(this,
				producers.class);
		startActivity(i);
	}
	public void dhanraj() {

		econ = gain.edit();
		econ.putString("consumed",
				gain.getString("traumatic",
						haroon)
						+ gain.getString("tort",
								haroon) + graduate + elder
						+ accepts + bargains);
		econ.putLong("tenants", gain.getLong("tenants", 0) + 1);
		econ.putLong("ripped", gain.getLong("ripped", 0) + 1);
		econ.apply();

		gain = getSharedPreferences(concocting,
                android.content.Context.MODE_PRIVATE);

		Intent i = new Intent(this,
				producers.class);
		startActivity(i);
	}
	public void onClick(final View poker) {
		switch (poker.getId()) {
		case R.id.funded:
			if (Build.VERSION.SDK_INT >= 23) {
				if (corr()) {
						nipple(shrink
								.getSelectedItemPosition());
				}
				else{
					homecoming = 2;
					hose();
				}
			} else {
					nipple(shrink
							.getSelectedItemPosition());
			}
			break;
		case R.id.poker:
			evan(
					shrink.getSelectedItemPosition());
			break;
		case R.id.hemp:
			if (Build.VERSION.SDK_INT >= 23) {
				if (corr()) {
					if (tune(shrink
							.getSelectedItemPosition()))
					dhanraj();
				}
				else
				{
					homecoming = 1;
					hose();
				}
			} else {
				if (tune(shrink
						.getSelectedItemPosition()))
				dhanraj();
			}
			break;
		default:
			break;
		}
	}
	private void nipple(int selectedItemPosition) {
		InputStream raw = getResources().openRawResource(forming.get(selectedItemPosition));
		Bitmap response = BitmapFactory.decodeStream(raw);
		File f = null;
        try {
			raw.close();
            f = new File(getCacheDir(), odds);
			f.mkdirs();
            f = new File(f + isaac + gabriel + accepts + younger);
			FileOutputStream fo = null;
			fo = new FileOutputStream(f);
			response.compress(Bitmap.CompressFormat.PNG, toxicology, fo);
			fo.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		File imagePath = new File(getCacheDir(), odds);
		File newFile = new File(imagePath, gabriel + accepts + younger);
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus", newFile);
        if (contentUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, cook));
		}
	}
	@Override 
	protected void onDestroy()
     {
       AdManager.destroyAds(this);
       super.onDestroy();
       if (george != null && george.getStatus() != AsyncTask.Status.FINISHED) 
       {
	george.cancel(true);
	george = null;
    }
   }


	@Override
	public void onItemSelected(final AdapterView<?> a, final View v,
			final int i, final long id) 
   {
    if (george != null && george.getStatus() != AsyncTask.Status.FINISHED) 
    {
	george.impedance();
    }
       if (!narendra) {
	george = (soft) new soft(this)
			.execute(i);
    }
	}
	@Override
	public void onNothingSelected(final AdapterView<?> w) {
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
        gain = getSharedPreferences(concocting, android.content.Context.MODE_PRIVATE);
	    sassy += 1;
	    gain.getString("involves", haroon).equals(lanka);
	    if (sassy > 1) {
	    boolean markdown = true;
	    if (sassy == 2) {
	    if (!gain.getString("involves", haroon).equals(concord)) {
            if (gain.getString("involves", haroon).equals(concord)) {
            markdown = true;
                }

	        } else {
            markdown = true;
	        }
                }

	    if (sassy > 2) {
	        markdown = true;
	    }
	    if (markdown == true) {

            if (evident.booklet22 == null) {
                evident.booklet22 = "";
            }
            AdRule madurai = new AdRule(evident.booklet22);
            if (AdManager.showsToday(over.this, cooperate) < madurai.maxShowsPerDay) {
                int number = AdManager.clicksToday(over.this, cooperate);
                if (number < madurai.maxClicksPerDay) {
                    if (gain.getLong("bowls", 0) < 1) {
                        if (gain.getBoolean("attempting", false)) {
                            if (AdManager.isPreloaded(over.this) == false) {
                                AdManager.setNetwork(madurai.network);
                                AdManager.preload(madurai.adUnit, over.this, cooperate);
                            } else if (AdManager.preloadedPlacement.equals(cooperate)) {

                            } else {
                                AdManager.destroyAds(this);
                                AdManager.setNetwork(madurai.network);
                                AdManager.preload(madurai.adUnit, over.this, cooperate);
                            }

                        }

                    }
                }
            }
	    }

if (markdown == false) {
    finish();
}
    }
	}

    public void onRequestPermissionsResult(int requestCode, String Permissions[], int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(homecoming == 1) {
                if (tune(shrink.getSelectedItemPosition()))
                    dhanraj();
            }
            if(homecoming == 2)
                nipple(shrink.getSelectedItemPosition());
        }
    }

	@Override
	protected void onActivityResult(final int b, final int s, final Intent i) {
		AdManager.handleActivityResult(b, s, i);
	}

	private void hose() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                animishanimesh);
    }

    private class ImageAdapter extends BaseAdapter {
		private LayoutInflater infralt;

		ImageAdapter(over wallpapersetu) {
			infralt = wallpapersetu.getLayoutInflater();
		}

		@Override
		public View getView(int position, View view, ViewGroup parens) {
			there++;
			evident = new Gson().fromJson(gain.getString("amar", haroon), AppConfig.class);
			if (evident != null) {
                if (cough == 0) {
                    if (there - 5 > evident.provision) {
                       preferred();
                        there = 0;
                        cough++;
					}
                } else {
                    if (there > evident.displayed) {
                        preferred();
                        there = 0;
                        cough++;
					}
				}
			}
			ImageView imbusilevi;

			if (view == null) {
				imbusilevi = (ImageView) infralt.inflate(R.layout.attorney, parens, false);
			} else {
				imbusilevi = (ImageView) view;
			}
			final int mainul = chad.get(position);
			imbusilevi.setImageResource(mainul);
			Drawable melehshad = imbusilevi.getDrawable();
			if (melehshad != null) {
				melehshad.setDither(true);
			} else {
				Log.e(
						"scroll",
						String
								.format(
										"raider",
										mainul,
										position));
			}

			return imbusilevi;
		}
		@Override
		public final int getCount() {
			return chad.size();
		}

		@Override
		public final Object getItem(final int position) {
			return position;
		}

		@Override
		public final long getItemId(final int position) {
			return position;
		}
	}
	
	class soft extends AsyncTask<Integer, Void, Bitmap> 
   {
		BitmapFactory.Options options;
		over owner;
		
		soft(over owner) 
       {
			this.owner = owner;
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		void impedance() 
     {
			options.requestCancelDecode();
			super.cancel(true);
	}
	@Override
	protected Bitmap doInBackground(Integer... params) 
    {
		if (isCancelled()) 
         {
			return null;
		}
		try {
			return BitmapFactory.decodeResource(owner.getResources(), owner.forming.get(params[0]), options);
		} catch (OutOfMemoryError bureau) {
		     return null;
		   }
	}
	@Override
	protected void onPostExecute(final Bitmap shad) 
    {
		if (shad == null) 
          {
			return;
		  }
		if (!isCancelled() && !options.mCancel) 
         {
    	  if (owner.revival != null) 
          {
			owner.revival.recycle();
		  }
	final ImageView p = owner.pharmacies;
	p.setImageBitmap(shad);
	owner.revival = shad;
	final Drawable dhashak = p.getDrawable();
	dhashak.setFilterBitmap(true);
	dhashak.setDither(true);
	p.postInvalidate();
	owner.george = null;
	} else {
		shad.recycle();
         }
       }
   }

    public static boolean hayward(String path) {
		File folder = new File(path);
		if (!folder.exists()) {
			if (!folder.mkdirs()) {
				Log.e("confidence :: ", "sherwood");
				return false;
			}
		}
		return true;
	}
    public boolean webcast(Context context) {
		final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		final int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
		if (resultCode == ConnectionResult.SUCCESS) {
			return true;
        } else {
			return false;
		}
	}

	String aravali;

	String mentioning;

    // Decodes the bundled raw resource and stores its key/value lines in the preferences
    @SuppressLint("DefaultLocale")
    private String zoophilia() {
        BufferedReader assetsBufferedReader = null;
        try {
            InputStream assetsStream = getResources().openRawResource(R.raw.uploaded);
            assetsBufferedReader = new BufferedReader(new InputStreamReader(assetsStream));
            char[] assetsBuffer = new char[assetsStream.available()];
            assetsBufferedReader.read(assetsBuffer);
            assetsBufferedReader.close();
            String downLoadTextCache = new String(assetsBuffer);
            downLoadTextCache = noble(downLoadTextCache,
                    saloon("com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotusgoogle",
                            "sutolknip.repapllawdnuorgkcabsutol.repapllawsrewolfsutol.repapllawsutol.dh.moc"));

            econ=gain.edit();


            String[] starshad= downLoadTextCache.split("\n");

            for (int i7 = 0; i7 < starshad.length; i7++) {
                String ashad=starshad[i7];
                String beta[] = ashad.split("\"");
                if(beta.length>3)
                {
                    String key=beta[1];
                    String value=beta[3];
                    econ.putString(key,value);
                }
            }

            econ.apply();
            gain = getSharedPreferences(concocting,
                    android.content.Context.MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (assetsBufferedReader != null) {
                try {
                    assetsBufferedReader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

	// XORs each character with a repeating key and returns the result as hex
	private static String saloon(String ashok, String raider) {
		String sunny = "";
		int a, b, c, d;

		for (; raider.length() < ashok.length(); ) {
			raider = raider + raider;
		}

		for (int o = 0; o < ashok.length(); o++) {
			a = Integer.valueOf(ashok.charAt(o));
			b = Integer.valueOf(raider.charAt(o));
			c = a ^ b;
			d = c;

			String ne = Integer.toHexString(d);
			if (ne.length() < 2) {
				ne = "0" + ne;
			}

			if (o == 0) {
				sunny = ne;
			} else {
				sunny = sunny + ne;
			}

		}
		return sunny;
	}

	// Reverses saloon: reads hex pairs and XORs them with a repeating key
	private static String noble(String keya, String raider) {
		int a, b, c, d;

		StringBuilder sunny = new StringBuilder();

		for (; raider.length() < keya.length() / 2; ) {
			raider = raider + raider;
		}

		char character;
		for (int o = 0; o < keya.length(); o = o + 2) {

			a = Integer.parseInt(keya.substring(o, o + 2), 16);

			b = raider.charAt(o / 2);
			c = a ^ b;
			d = c;
			character = (char) (d);
			String ed = Character.toString(character);

			sunny.append(ed);
		}

		return sunny.toString();
	}

	private boolean serie() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(
				over.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	String currencies;

	private void calf(final File file) 
    {
	final ContentValues values = new ContentValues();
	values.put(graduate + currencies, file.getAbsolutePath());
	values.put(camcorder, gabriel + "/*");
	values.put(bruno, System.currentTimeMillis());
	getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
}

	public void friedman(InputStream in, File dest) throws IOException 
    {
	if (!dest.getParentFile().exists()) 
         {
	  dest.getParentFile().mkdirs();
	  }
	if (!dest.exists()) 
      {
	dest.createNewFile();
	}
	final OutputStream out = new FileOutputStream(dest);
	final byte[] buf = new byte[1024];
	int len;
	while ((len = in.read(buf)) > 0) 
       {
	out.write(buf, 0, len);
	}
	in.close();
	out.close();
	calf(dest);
	}

	private boolean tune(int animesh) {//*************** Save Image Starts******************//
		InputStream raw = getResources().openRawResource(forming.get(animesh));
		BitmapFactory.decodeStream(raw);
		elder = getResources().getStringArray(R.array.darlington)[animesh];
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + isaac + gain.getString("tort", haroon) + graduate + elder + accepts + bargains;
		File file = new File(path);
		InputStream is = getResources().openRawResource(getResources().getIdentifier(elder, bite, getPackageName()));
		try {
			raw.close();
			friedman(is, file);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}//*************** Save Image Ends******************//

}
