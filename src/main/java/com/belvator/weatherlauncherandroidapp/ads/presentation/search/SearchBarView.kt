/*
 * Builds a full-screen search panel in Compose: a text field, a close button, a list of suggested
 * ad keywords and a prompt line. Each edit of the field cancels any pending lookup and starts a
 * new one that waits 500 ms. The fetched ads go into suggestedKeywords, are copied into
 * safeKeywords by an effect, and the list renders that copy. Submitting from the leading icon or
 * the keyboard's search action builds a query URL and hands it to ACTION_VIEW. Tapping a row opens
 * that ad's own click URL instead. The list's coroutine scope also sends one impression per ad
 * URL.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowOutward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvator.ads.data.dto.Ad
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Entry point of the panel; placement is sent twice in the search URL, as placement and as
 * eventsource, and placementID is sent once. onSearchClose is called only by the close button.
 */
@Composable
fun SearchBarView(placement:String, placementID: String, onSearchClose: () -> Unit, onSearchQueryChanged: (String) -> Unit) {
    // Current text of the field, kept across recompositions and read when a search is submitted.
    var searchQuery by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    var isSearchInProgress by remember { mutableStateOf(true) }
    val context = LocalContext.current
    var suggestedKeywords by remember { mutableStateOf<List<Ad>>(emptyList()) }
    val scope = rememberCoroutineScope()
    // Holds the pending suggestion coroutine so that the next edit can cancel it;
    // getSuggestedKeywords receives its current value and stores the new job through a setter
    // lambda.
    var debounceJob by remember { mutableStateOf<Job?>(null) }
    val productID = EventTracker.PRODUCT_ID
    // Not wrapped in remember, so it is constructed on every recomposition and uuid and userClass
    // are read again each time.
    val preferencesManager = PreferencesManager(context)

    // A missing uuid or user class becomes an empty string, so its URL parameter is still present
    // but has no value.
    val userUUID = preferencesManager.uuid ?: ""
    val userClass = preferencesManager.userClass ?: ""
    val osVersion = Build.VERSION.SDK_INT.toString()
    val appVersion = EventTracker.getAppVersion(context)

    // The list renders this copy rather than suggestedKeywords; it changes only when the effect
    // below runs.
    val safeKeywords = remember { mutableStateOf<List<Ad>>(emptyList()) }
    // Impression URLs already sent while this search view is shown.
    val sentImpressions = remember { mutableSetOf<String>() }
    // Keyed on the list itself, so the effect restarts and copies again whenever a new list is
    // assigned.
    LaunchedEffect(suggestedKeywords) {
        safeKeywords.value = suggestedKeywords
    }

    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // Every edit updates the query and restarts the debounce, so typing quickly leads to
            // one fetch for the last text only.
            TextField(
                value = searchQuery,
                onValueChange = {
                    searchQuery = it
                                try{
                                    // The last argument is the new text from onValueChange; the it
                                    // inside the two small lambdas is their own parameter, not the
                                    // query. The surrounding try only covers launching the job,
                                    // because failures inside the coroutine are handled in
                                    // getSuggestedKeywords.
                                    getSuggestedKeywords(scope, debounceJob, { debounceJob = it }, {suggestedKeywords = it}, context, it)
                                }catch (ex:Exception){

                                }


                },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 0.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        focusState.isFocused
                    },
                textStyle = TextStyle(fontSize = 17.sp, color = Color(android.graphics.Color.parseColor("#c0c0c0"))),
                placeholder = {
                    Text(text = "Search")
                },

                leadingIcon = {
                    IconButton(onClick = {
                        EventTracker.trackEvent(context, "searchview_search_clicked")


                                performSearch(productID, userUUID, osVersion, userClass, appVersion, placement, placementID, context, searchQuery)

                    },
                    ) {
                        // The icon is decorative for accessibility because contentDescription is
                        // null.
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                },

                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(android.graphics.Color.parseColor("#444444")).copy(alpha = 0.5f),
                    unfocusedContainerColor = Color(android.graphics.Color.parseColor("#444444")).copy(alpha = 0.5f),
                    cursorColor = Color(android.graphics.Color.parseColor("#c0c0c0")),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    EventTracker.trackEvent(context, "searchview_search_clicked")

                    performSearch(productID, userUUID, osVersion, userClass, appVersion, placement, placementID, context, searchQuery)
                }),
                shape = RoundedCornerShape(16.dp),
                singleLine = true,
            )

            // Clears shouldTrackAppOpen before onSearchClose runs, so the flag is already false
            // when the caller reacts to closing.
            IconButton(
                onClick = {
                    preferencesManager.shouldTrackAppOpen = false
                    onSearchClose()

                },
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            }
        LazyColumn {



            // Each row sends its impression once, then draws an arrow, the keyword with a fixed
            // subtitle, and an outward arrow.
            items(safeKeywords.value) { keyword ->

                val keywordText = keyword.Keyword

                // This sits inside item composition, so the set keeps the impression to one send
                // per ad however often the row is composed; it is sent off the main thread.
                if (sentImpressions.add(keyword.ImpressionUrl)) {
                    // Launched in the scope from rememberCoroutineScope, so a send still running
                    // is cancelled when the panel leaves composition.
                    scope.launch(Dispatchers.IO) { com.belvator.ads.common.AdTracker.sendAdImpression(keyword.ImpressionUrl) }

                    // Logged only on the first composition of each impression URL, together with
                    // the send.
                    Timber.d("[Ad Tracker] Calling impression for ${keyword.Keyword}")
                }

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Opens the ad's click URL unchanged; an empty URL makes the tap do
                        // nothing.
                        performSearchClick(context, keyword.ClickUrl)

                    }
                    .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = "Go to keyword",
                    tint = Color.White,
                    modifier = Modifier.size(32.dp)
                )
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = keywordText,

                            color = Color.White,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                        )
                        Text(
                            text = "Related Search Topic",
                            color = Color(android.graphics.Color.parseColor("#6EFCFF")),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Icon(
                        imageVector = Icons.Default.ArrowOutward,
                    contentDescription = "Go to keyword",
                    tint = Color.White,
                    modifier = Modifier.size(32.dp)
                    )

                }
            }
        }

        // Shown below the suggestion list, whether or not any suggestions are present.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

                // Fixed prompt text, centred horizontally in its row.
                Text(
                    text = "What can we help you with today?",
                    color = Color.White,
                    style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                )
            }
    }

    // Automatically focus the search bar when entering search mode
    LaunchedEffect(Unit) {
        // Runs once, on the first composition, because the key Unit never changes.
        focusRequester.requestFocus()
        // The controller can be null, in which case the safe call skips showing the keyboard and
        // focus is still requested.
        keyboardController?.show()
    }
}

/**
 * Cancels then relaunches: when "r", "ra" and "rai" are typed within 500 ms, the first two jobs
 * are cancelled while still in delay, so only "rai" is fetched. The new Job is handed back through
 * onDebounceJobChange, because the caller owns the state.
 */
private fun getSuggestedKeywords(
    coroutineScope: CoroutineScope,
    debounceJob: Job?,
    onDebounceJobChange: (Job?) -> Unit,
    updateSuggestedKeywords: (List<Ad>) -> Unit,
    context: Context,
    query: String
) {
    // Cancel any previous job to prevent unnecessary calls
    debounceJob?.cancel()
    onDebounceJobChange(coroutineScope.launch {
        // Wait for the user to stop typing for 500ms before making the API call
        delay(500L)

        // Check if the query is empty
        if (query.isEmpty()) {
            // An empty query leaves the list as it is, so clearing the field still shows the last
            // suggestions.
            return@launch
        } else {
            // A successful response replaces the whole list with response.Ads.
            try {
                // Fetch suggestions based on the search query
                val response = RetrofitInstance.suggestedSearchService.getSuggestedKeywords(query, 20030)

                // Runs after the network call returns; since a cancelled job throws before
                // reaching here, only the latest query can update the list.
                updateSuggestedKeywords(response.Ads)
            } catch (e: CancellationException) {
                // A newer keystroke cancelled this request; that is no error, and the list is
                // left to the newer request.
                throw e
            } catch (e: Exception) {
                // Any other failure is recorded as an event, and the list is emptied so that
                // results from an older query do not stay on screen.
                EventTracker.trackEvent(context, "error_suggested_Search")
                updateSuggestedKeywords(emptyList())
            }
        }
    })
}






/**
 * Does nothing for an empty query. Otherwise it concatenates the template lines into one URL and
 * asks the system to view it.
 */
private fun performSearch(productID: String, userUUID: String, osVersion: String, userClass: String, appVersion: String, placement: String, placementID: String, context: Context, query:String) {

    // Only an exactly empty string is skipped; a query made only of spaces is still encoded and
    // sent.
    if ((query.isNotEmpty())) {


        // Only q is percent-encoded in UTF-8, so spaces and '&' in the query cannot split
        // parameters. For example, "rain & snow" becomes "rain+%26+snow". The other values are
        // inserted as they are, and the line breaks between them are dropped.
        val searchUrl = """
                https://search.skyapp.example/search
                ?q=${java.net.URLEncoder.encode(query, "UTF-8")}
                &productid=${productID}
                &uuid=${userUUID}
                &os_ap_level=$osVersion
                &userclass=$userClass
                &appversion=$appVersion
                &placement=$placement
                &eventsource=$placement
                &placementID=$placementID
                """.trimIndent().replace("\n", "")


        // The intent names no target, so the system chooses which installed app handles the URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl))
        context.startActivity(intent)
    }
}

/**
 * Opens an ad URL in the same way as performSearch, but uses the URL exactly as supplied, with no
 * encoding or added parameters.
 */
private fun performSearchClick(context: Context, searchUrl:String) {
    // An empty URL is skipped, so an ad without a click URL has no effect when tapped.
    if(searchUrl.isNotEmpty()){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl))
        context.startActivity(intent)
    }
}
